/*
 * Creates view models for ViewModelProvider from one stored dependency, picking the construction
 * path by kind.
 */
package app.viewmodel

import config.UserRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.tasks.CategoryRepository

/**
 * kind picks the branch in create(), and dependency must match it: 0 a CategoryRepository, 1 a
 * UserRepository, otherwise a lambda.
 */
class ViewModelFactory(
    val kind: Int,
    val dependency: Any,
) : ViewModelProvider.Factory {
    private fun createUpdatePassword(modelClass: Class<*>): ViewModel {
        // isAssignableFrom accepts UpdatePasswordViewModel or any supertype of it, such as
        // ViewModel itself. An unrelated class throws.
        if (!modelClass.isAssignableFrom(UpdatePasswordViewModel::class.java))
            throw IllegalArgumentException("Unknown ViewModel class")
        // The cast throws ClassCastException when the dependency is not a CategoryRepository.
        val repository = dependency as CategoryRepository
        return UpdatePasswordViewModel(repository)
    }

    private fun createSettings(modelClass: Class<*>): ViewModel {
        if (!modelClass.isAssignableFrom(UserViewModel::class.java))
            throw IllegalArgumentException("Unknown ViewModel class")
        // The cast throws ClassCastException when the dependency is not a UserRepository.
        val repository = dependency as UserRepository
        return UserViewModel(repository)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            // For example, kind 0 with a CategoryRepository yields an UpdatePasswordViewModel, and
            // kind 1 with a UserRepository yields a UserViewModel. Any other kind casts the
            // dependency to a no-argument function and returns what it builds, and a dependency
            // that is not such a function throws ClassCastException.
            0 -> createUpdatePassword(modelClass)
            1 -> createSettings(modelClass)
            else ->
                (dependency as () -> Any?)
                    .invoke()
        } as T
}
