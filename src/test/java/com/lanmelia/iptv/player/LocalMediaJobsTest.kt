/*
 * Drives the local-media screens under Robolectric against an in-memory SQLite MediaStore, and
 * checks a small local file server. Before each test, FakeMediaStore is registered for the
 * MediaStore authority, so the screens' loaders query it. The seed and add helpers insert rows
 * through the ContentResolver, and settle polls the main looper until the background loads have
 * posted back. Each test grants or refuses the media permissions, builds an activity, clicks its
 * views and replays each started intent to build the next activity. The database singleton and the
 * current user are cleared first, so no state carries over from one test to the next.
 */
package com.lanmelia.iptv.player

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ProfileSaveCallback
import app.dispatch.AppState
import app.dispatch.LocalMediaServer
import app.ui.adapters.MediaAdapter
import com.lanmelia.iptv.player.app.MyApplication
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.model.VideoData
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import model.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * MediaStore as the loaders query it: one table per media kind, queried with the loaders' own
 * projection, selection and order. Rows are put in with ContentResolver.insert, as the system's
 * media scanner would have.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Opened in onCreate and closed by shutdown, which closeMediaStore calls after each test.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * Both tables use MediaStore's raw column names. _id is an INTEGER PRIMARY KEY, so SQLite
     * assigns it on insert. A projection or selection naming any other column makes db.query
     * throw.
     */
    private val columns = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, " +
        "date_added INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT"

    override fun onCreate(): Boolean {
        // create(null) opens a database held only in memory, so each test starts with empty video
        // and audio tables.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE video ($columns)")
        db.execSQL("CREATE TABLE audio ($columns)")
        return true
    }

    /**
     * A URI whose path has a "video" segment goes to the video table, and every other URI goes to
     * audio. For example, Video.Media.EXTERNAL_CONTENT_URI, with path external/video/media, lands
     * in video.
     */
    private fun table(uri: Uri) = if (uri.pathSegments.contains("video")) "video" else "audio"

    /**
     * The caller's projection, selection, arguments and order go straight to SQLite with no
     * grouping, so the loaders' own WHERE and ORDER BY decide which rows come back and how they
     * are ordered.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)

    /**
     * db.insert returns the new _id (or -1 on failure), which is appended to the table URI. For
     * example, the third video row comes back as .../video/media/3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())

    /**
     * Closing the in-memory database drops every row inserted during the test.
     */
    override fun shutdown() = db.close()
    override fun getType(uri: Uri): String? = null
    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Jobs 43 and 44: local video and music folders, their files, the music player; casting a local file. */
@RunWith(RobolectricTestRunner::class)
class LocalMediaJobsTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set up anew by fresh before each test and shut down by closeMediaStore after it.
     */
    private lateinit var mediaStore: FakeMediaStore

    @Before
    fun fresh() {
        // Clearing the database singleton and the signed-in user makes the screens build both
        // again for this test.
        AppDatabase.instance = null
        AppState.currentUser = null
        // Registering under MediaStore.AUTHORITY routes app.contentResolver calls for MediaStore
        // URIs to this provider.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun closeMediaStore() = mediaStore.shutdown()

    /** Lets the loaders (coroutines on Dispatchers.IO) post back and runs the main looper, until [done]. */
    private fun settle(done: () -> Boolean = { true }) {
        // At most 40 rounds. Each round sleeps 100 ms of real time so the IO threads can finish,
        // then runs main-looper tasks due within the next 250 ms. With the default done it stops
        // after one round; if done never holds, it returns quietly after the fortieth round and
        // the next assertion fails.
        for (step in 0 until 40) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            if (done()) return
        }
    }

    /**
     * Inserts one video row the way the media scanner would. The display name is the last path
     * segment, and the size and duration are fixed. bucketId groups rows into one folder, and
     * added orders them by date.
     */
    private fun addVideo(path: String, bucketId: String, bucket: String, added: Long) {
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", path); put("_display_name", path.substringAfterLast('/')); put("_size", 1000L)
            put("date_added", added); put("duration", 60_000L); put("bucket_id", bucketId); put("bucket_display_name", bucket)
        })
    }

    /**
     * Like addVideo, but the row goes into the audio table with bucket name "Music", 3000 bytes
     * and a duration of 180 s.
     */
    private fun addSong(path: String, bucketId: String, added: Long) {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", path); put("_display_name", path.substringAfterLast('/')); put("_size", 3000L)
            put("date_added", added); put("duration", 180_000L); put("bucket_id", bucketId); put("bucket_display_name", "Music")
        })
    }

    /**
     * Two videos go in bucket 11, one in bucket 22 and three songs in bucket 33. Within each
     * bucket, date_added falls 300, 200, 100, so newest-first order matches insertion order.
     */
    private fun seed() {
        addVideo("/sdcard/Movies/Beach/sea.mp4", "11", "Beach", 300)
        addVideo("/sdcard/Movies/Beach/sand.mp4", "11", "Beach", 200)
        addVideo("/sdcard/DCIM/Camera/cake.mp4", "22", "Camera", 100)
        addSong("/sdcard/Music/one.mp3", "33", 300)
        addSong("/sdcard/Music/two.mp3", "33", 200)
        addSong("/sdcard/Music/three.mp3", "33", 100)
    }

    /**
     * Returns only the rows the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun tabs(screen: LocalMediaActivity) = (0 until screen.binding.tabLayout.tabCount).map { screen.binding.tabLayout.getTabAt(it)!!.text.toString() }

    /**
     * Each row must contain a titleText view, or the !! throws.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.titleText)!!.text.toString() }

    @Test
    fun videoFolderOpensItsFilesAndAVideoOpensThePlayer() {
        seed()
        // Both permissions are granted before the activity starts. With no intent extras, both
        // tabs show.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val screen = Robolectric.buildActivity(LocalMediaActivity::class.java).setup().get()
        assertEquals(listOf("Videos", "Music"), tabs(screen))
        assertTrue(builtByAppCompat(screen.binding.rootLayout))
        // Folders newest first, each with its count.
        val folders = screen.findViewById<RecyclerView>(R.id.recyclerView_3ec)!!
        // Folders load in the background; the wait ends once one row per bucket is laid out.
        settle { folders.childCount == 2 }
        // Beach holds the newest file (added 300), so it comes before Camera (added 100).
        assertEquals(listOf("Beach", "Camera"), titles(folders))
        // Subtitles are the file counts per bucket: Beach has 2 and Camera has 1.
        assertEquals(listOf("2", "1"), rows(folders).map { it.findViewById<TextView>(R.id.subtitleText)!!.text.toString() })
        // The sort button flips the folder order to Z-A, and back.
        screen.binding.sortIcon.performClick(); settle()
        assertEquals(listOf("Camera", "Beach"), titles(folders))
        screen.binding.sortIcon.performClick(); settle()
        assertEquals(listOf("Beach", "Camera"), titles(folders))
        // The layout button turns the folder grid into a list.
        assertTrue(folders.layoutManager is GridLayoutManager)
        screen.binding.viewModeIcon.performClick(); settle()
        assertFalse(folders.layoutManager is GridLayoutManager)
        // Refresh reads MediaStore again and finds a folder added since.
        addVideo("/sdcard/Movies/Zoo/lion.mp4", "44", "Zoo", 400)
        // Clicking prevButton reloads the folders, and settle waits until a third folder row
        // appears.
        screen.binding.prevButton.performClick(); settle { folders.childCount == 3 }
        // Zoo's only file has date_added 400, newer than Beach's 300, so newest-first order puts
        // Zoo at the top.
        assertEquals(listOf("Zoo", "Beach", "Camera"), titles(folders))

        // Row 1 is now Beach, so its bucket id 11 and the video media type go into the intent.
        rows(folders)[1].performClick()
        // nextStartedActivity takes the oldest recorded start off Robolectric's queue, so each
        // later call sees only newer starts.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MediaFilesActivity::class.java.name, open.component?.className)
        assertEquals("11", open.getStringExtra("extra_folder_id"))
        assertEquals(MediaType.VIDEO, open.getSerializableExtra("extra_media_type"))

        // Replaying the clicked intent gives MediaFilesActivity the same folder id and media type
        // extras.
        val files = Robolectric.buildActivity(MediaFilesActivity::class.java, open).setup().get()
        val list = files.binding.resultsList
        settle { list.childCount > 0 }
        assertEquals("Beach", files.binding.emptyText.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        // Beach's files come newest first, sea (300) then sand (200), so row 1 is sand.mp4.
        rows(list)[1].performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component?.className)
        assertTrue(play.getBooleanExtra("isLocalFile", false))
        assertEquals("/sdcard/Movies/Beach/sand.mp4", play.getParcelableExtra("videoFile", VideoData::class.java)!!.videoPath)
        // Sorted by name, Z-A then A-Z, the files keep that order through a search.
        repeat(2) { files.binding.searchIcon.performClick() }
        files.binding.searchInput.setText("s")
        // Both file names contain "s", and A-Z order puts sand.mp4 before sea.mp4.
        assertEquals(listOf("sand.mp4", "sea.mp4"), (list.adapter as MediaAdapter).mediaFiles.map { (it as VideoData).fileName })
    }

    @Test
    fun aSongPlaysAndNextMovesDownTheFolderQueue() {
        seed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The start screen has published the store's answer: unpaid.
        (app as MyApplication).getMainViewModel().premiumState.value = false
        // The add-profile "music" option opens the screen with the audio tab alone.
        val intent = Intent(app, LocalMediaActivity::class.java).putExtra("key_is_video", false).putExtra("key_is_audio", true)
        // key_is_video false with key_is_audio true leaves only the Music tab. The audio folders
        // are then read from R.id.recycler_view instead of the list used in the video test.
        val screen = Robolectric.buildActivity(LocalMediaActivity::class.java, intent).setup().get()
        assertEquals(listOf("Music"), tabs(screen))
        val folders = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { folders.childCount > 0 }
        // All three songs share bucket 33, named Music, so there is one folder with a count of 3.
        assertEquals(listOf("Music"), titles(folders))
        assertEquals("3", rows(folders)[0].findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        rows(folders)[0].performClick()
        val files = Robolectric.buildActivity(MediaFilesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle { files.binding.resultsList.childCount > 0 }
        // Row 0 is one.mp3, the newest song (added 300).
        rows(files.binding.resultsList)[0].performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, open.component?.className)

        val player = Robolectric.buildActivity(MusicPlayerActivity::class.java, open).setup().get()
        // The player builds its playlist from the folder in the background, newest first.
        settle { player.playlist.isNotEmpty() }
        assertEquals(listOf("one.mp3", "two.mp3", "three.mp3"), player.playlist.map { it.fileName })
        player.nextButton!!.performClick()
        assertEquals("two.mp3", player.audioData!!.fileName)
        // After next, the player's current item is the file URI of two.mp3's stored path.
        assertEquals(Uri.fromFile(File("/sdcard/Music/two.mp3")), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        player.previousButton!!.performClick()
        assertEquals("one.mp3", player.audioData!!.fileName)
        // A double tap on the player's right half shows the seek-forward mark for a moment.
        player.playerView!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        repeat(2) { player.playerView!!.performClick() }
        // The seek mark is read here as speedButton hidden and repeatButton shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(player.speedButton!!.visibility, player.repeatButton!!.visibility))
        // 600 ms of looper time lets the mark's delayed hide run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, player.repeatButton!!.visibility)
        // The queue button of an unpaid user opens the premium screen.
        player.shuffleButton!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(View.GONE, player.rootLayout!!.visibility)
        // Paid, it opens the queue; picking the third song plays it and closes the queue.
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("prefs_is_premium", true).commit()
        player.shuffleButton!!.performClick()
        assertEquals(View.VISIBLE, player.rootLayout!!.visibility)
        val queue = player.queueView!!
        // Queue rows are laid out in the background, so the test waits for all three songs.
        settle { queue.childCount == 3 }
        // Child 2 is three.mp3, the oldest song. Picking it plays it and hides rootLayout.
        queue.getChildAt(2).performClick()
        assertEquals("three.mp3", player.audioData!!.fileName)
        assertEquals(View.GONE, player.rootLayout!!.visibility)
    }

    @Test
    fun refusedMediaAccessPromptsForTheAppSettingsAndHeldAccessGoesStraightOn() {
        // The media-permission helper that the drawer's and add-profile's local media entries
        // use, on a plain screen (those screens forward their permission results to it).
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts how many times the helper has run its callback.
        var opened = 0
        // The lambda is the callback that request runs once access is held.
        val helper = ProfileSaveCallback(host) { opened++ }
        // With neither permission held, request asks for both media permissions in one request.
        helper.request()
        val asked = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO), asked.requestedPermissions.toList())
        // The user refuses both.
        helper.requester.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        settle()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertEquals(app.getString(R.string.permission_required_title), prompt.findViewById<TextView>(R.id.tv_drawer_title)!!.text.toString())
        // Refusing shows the dialog and does not run the callback.
        assertEquals(0, opened)
        // The dialog's action opens this app's details page in system settings, addressed with a
        // package: URI.
        prompt.findViewById<TextView>(R.id.btnDialogAction)!!.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Once access is held, the entry goes straight on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        helper.request()
        assertEquals(1, opened)
    }

    @Test
    fun localMediaServerAnswersAGetWithTheFileAndItsTypeAndA404ForAMissingOne() {
        // The server takes the request path, less its leading slash, as a file in its folder.
        val clip = File("target/local-media/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        // secret.txt sits one level above the served folder, for the two requests below that
        // expect 404.
        File("target/secret.txt").writeText("private")
        // Given port 0, the test reads the port actually bound from listeningPort for every
        // request.
        val server = LocalMediaServer(0, clip.parentFile)
        server.start()
        try {
            val ok = URL("http://127.0.0.1:${server.listeningPort}/clip.mp4").openConnection() as HttpURLConnection
            assertEquals(200, ok.responseCode)
            assertEquals("video/mp4", ok.contentType)
            // The body must match the file byte for byte.
            assertTrue(ok.inputStream.readBytes().contentEquals(clip.readBytes()))
            assertTrue(server.running)
            // A name with no file in the served folder gets a 404.
            val missing = URL("http://127.0.0.1:${server.listeningPort}/none.mkv").openConnection() as HttpURLConnection
            assertEquals(404, missing.responseCode)
            // A file outside the folder is not served, by a relative or an absolute path.
            val above = URL("http://127.0.0.1:${server.listeningPort}/..%2Fsecret.txt").openConnection() as HttpURLConnection
            assertEquals(404, above.responseCode)
            // The absolute path of secret.txt is used as the request path itself.
            val absolute = URL("http://127.0.0.1:${server.listeningPort}${File("target/secret.txt").absolutePath}").openConnection() as HttpURLConnection
            assertEquals(404, absolute.responseCode)
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop()
        }
    }
}
