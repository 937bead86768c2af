package app.viewmodel

import com.lanmelia.iptv.player.database.entities.Password

/**
 * Runs on the caller's dispatcher and discards whatever runDatabaseOperation returns.
 */
suspend fun deletePassword(
    viewModel: UpdatePasswordViewModel,
    password: Password,
) {
    val dao = viewModel.repository.database.movieCategoryDao()
    AppConfig.runDatabaseOperation(
        dao.database,
        DeletePasswordQuery(dao, password),
        false,
        true,
    )
}
