package app.data

import com.lanmelia.iptv.player.model.Language

/**
 * The languages that LanguagesActivity offers; the chosen code is saved as prefs_language_selected
 * and applied by every activity in attachBaseContext (a language without its strings shows English).
 */
object CategoryMerger {
    @JvmStatic
    fun languages(): ArrayList<Language> = arrayListOf(
        Language("English", "en"),
        Language("Español", "es"),
        Language("Français", "fr"),
        Language("Deutsch", "de"),
        Language("Português", "pt"),
        Language("Italiano", "it"),
        Language("Türkçe", "tr"),
        Language("العربية", "ar"),
        Language("Русский", "ru"),
        Language("हिन्दी", "hi")
    )
}
