package app.database.tasks

import com.lanmelia.iptv.player.database.AppDatabase

/**
 * Holds the app's Room database for content caching; callers reach each DAO through [database].
 */
class ContentRepository(val database: AppDatabase)
