package app.repository

import com.lanmelia.iptv.player.database.entities.User
import config.UserRepository

/*
 * Profile writes of the user repository, each true when a row was changed.
 */

/** Saves the user's changed fields (for example the logged-in flag). */
suspend fun checkUser(repository: UserRepository, user: User): Boolean =
    repository.database.userDao().update(user) > 0

/** Removes the user's profile. */
suspend fun checkLogin(repository: UserRepository, user: User): Boolean =
    repository.database.userDao().delete(user) > 0
