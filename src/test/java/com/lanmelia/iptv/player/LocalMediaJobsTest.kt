package com.lanmelia.iptv.player

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppState
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.model.VideoData
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.app.MyApplication
import java.io.File
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * MediaStore as the loaders query it: one table per media kind, queried with the loaders' own
 * projection, selection and order. Rows are put in with ContentResolver.insert, as the system's
 * media scanner would have.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private val columns = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, " +
        "date_added INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT"

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE video ($columns)")
        db.execSQL("CREATE TABLE audio ($columns)")
        return true
    }

    private fun table(uri: Uri) = if (uri.pathSegments.contains("video")) "video" else "audio"

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Jobs 43 and 44: local video and music folders, their files, the music player; casting a local file. */
@RunWith(RobolectricTestRunner::class)
class LocalMediaJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        AppDatabase.instance = null
        AppState.currentUser = null
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun settle() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    private fun addVideo(path: String, bucketId: String, bucket: String, added: Long) {
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", path); put("_display_name", path.substringAfterLast('/')); put("_size", 1000L)
            put("date_added", added); put("duration", 60_000L); put("bucket_id", bucketId); put("bucket_display_name", bucket)
        })
    }

    private fun addSong(path: String, bucketId: String, added: Long) {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", path); put("_display_name", path.substringAfterLast('/')); put("_size", 3000L)
            put("date_added", added); put("duration", 180_000L); put("bucket_id", bucketId); put("bucket_display_name", "Music")
        })
    }

    private fun seed() {
        addVideo("/sdcard/Movies/Beach/sea.mp4", "11", "Beach", 300)
        addVideo("/sdcard/Movies/Beach/sand.mp4", "11", "Beach", 200)
        addVideo("/sdcard/DCIM/Camera/cake.mp4", "22", "Camera", 100)
        addSong("/sdcard/Music/one.mp3", "33", 300)
        addSong("/sdcard/Music/two.mp3", "33", 200)
        addSong("/sdcard/Music/three.mp3", "33", 100)
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.titleText)!!.text.toString() }

    @Test
    fun videoFolderOpensItsFilesAndAVideoOpensThePlayer() {
        seed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val screen = Robolectric.buildActivity(LocalMediaActivity::class.java).setup().get()
        settle()
        // Folders newest first, each with its count.
        val folders = screen.findViewById<RecyclerView>(R.id.recyclerView_3ec)!!
        assertEquals(listOf("Beach", "Camera"), titles(folders))
        assertEquals(listOf("2", "1"), rows(folders).map { it.findViewById<TextView>(R.id.subtitleText)!!.text.toString() })
        // The sort button flips the folder order to Z-A, and back.
        screen.binding.sortIcon.performClick(); settle()
        assertEquals(listOf("Camera", "Beach"), titles(folders))
        screen.binding.sortIcon.performClick(); settle()
        assertEquals(listOf("Beach", "Camera"), titles(folders))

        rows(folders)[0].performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MediaFilesActivity::class.java.name, open.component?.className)
        assertEquals("11", open.getStringExtra("extra_folder_id"))
        assertEquals(MediaType.VIDEO, open.getSerializableExtra("extra_media_type"))

        val files = Robolectric.buildActivity(MediaFilesActivity::class.java, open).setup().get()
        settle()
        val list = files.binding.resultsList
        assertEquals("Beach", files.binding.emptyText.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        rows(list)[1].performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component?.className)
        assertTrue(play.getBooleanExtra("isLocalFile", false))
        assertEquals("/sdcard/Movies/Beach/sand.mp4", play.getParcelableExtra("videoFile", VideoData::class.java)!!.videoPath)
    }

    @Test
    fun aSongPlaysAndNextMovesDownTheFolderQueue() {
        seed()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The start screen has published the store's answer: unpaid.
        (app as MyApplication).getMainViewModel().premiumState.value = false
        // The add-profile "music" option opens the screen with the audio tab alone.
        val intent = Intent(app, LocalMediaActivity::class.java).putExtra("key_is_video", false).putExtra("key_is_audio", true)
        val screen = Robolectric.buildActivity(LocalMediaActivity::class.java, intent).setup().get()
        settle()
        val folders = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("Music"), titles(folders))
        assertEquals("3", rows(folders)[0].findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        rows(folders)[0].performClick()
        val files = Robolectric.buildActivity(MediaFilesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        rows(files.binding.resultsList)[0].performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, open.component?.className)

        val player = Robolectric.buildActivity(MusicPlayerActivity::class.java, open).setup().get()
        settle()
        assertEquals(listOf("one.mp3", "two.mp3", "three.mp3"), player.playlist.map { it.fileName })
        player.nextButton!!.performClick()
        assertEquals("two.mp3", player.audioData!!.fileName)
        assertEquals(Uri.fromFile(File("/sdcard/Music/two.mp3")), player.player!!.currentMediaItem!!.localConfiguration!!.uri)
        player.previousButton!!.performClick()
        assertEquals("one.mp3", player.audioData!!.fileName)
        // The queue button of an unpaid user opens the premium screen.
        player.shuffleButton!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
