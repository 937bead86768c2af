package storage;

import dao.UserDao;

/** Holds the user DAO for an action that writes a user through it (ContentLaunchAction's database kind). */
public final class BuilderHolder {
    public final UserDao builder;

    public BuilderHolder(UserDao builder) {
        this.builder = builder;
    }
}
