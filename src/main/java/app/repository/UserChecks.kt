package app.repository

import com.lanmelia.iptv.player.database.entities.User
import config.FooterBarBinding

/*
 * Profile writes of the user repository, each true when a row was changed.
 */

/** Saves the user's changed fields (for example the logged-in flag). */
suspend fun checkUser(repository: FooterBarBinding, user: User): Boolean =
    repository.database.userDao().update(user) > 0

/** Removes the user's profile. */
suspend fun checkLogin(repository: FooterBarBinding, user: User): Boolean =
    repository.database.userDao().delete(user) > 0
