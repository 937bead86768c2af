package config;

import api.ProfileRepository;
import com.lanmelia.iptv.player.database.AppDatabase;

/**
 * The user repository of UserViewModel and SettingsViewModel: the panel service (login) and the
 * database with its user table.
 */
public final class UserRepository {
    public final AppDatabase database;
    /** The panel service. */
    public final ProfileRepository api;

    public UserRepository(AppDatabase database, ProfileRepository api) {
        this.database = database;
        this.api = api;
    }
}
