package app.viewmodel

import androidx.lifecycle.ViewModel
import config.UserRepository

/** Settings screen state over the user repository. Built by ViewModelFactory kind 1. */
class SettingsViewModel(@JvmField val repository: UserRepository) : ViewModel()
