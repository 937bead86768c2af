package remote;

import api.ProfileRepository;

/** Holds the panel service that PanelViewModel calls (built over RepositoryProvider.create()). */
public final class ApiHolder {
    public final ProfileRepository service;

    public ApiHolder(ProfileRepository service) {
        this.service = service;
    }
}
