package app.viewmodel

import androidx.lifecycle.ViewModel
import app.database.tasks.CategoryRepository

/**
 * Parental-control password screen: checks, saves and removes the password through the category
 * repository. Built by ViewModelFactory kind 0.
 */
class UpdatePasswordViewModel(@JvmField val repository: CategoryRepository) : ViewModel()
