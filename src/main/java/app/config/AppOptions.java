/*
 * Holds a project id, an app id and an API key. All three are nullable strings, set once at
 * construction and read through getters. The no-argument constructor passes mask 7 (bits 1, 2 and
 * 4), so every field starts null.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppOptions {
  private final String apiKey;

  private final String appId;

  private final String projectId;

  public AppOptions() {
    this(null, null, null, 7, null);
  }

  public AppOptions(String projectId, String appId, String apiKey) {
    this.projectId = projectId;
    this.appId = appId;
    this.apiKey = apiKey;
  }

  /**
   * Each set mask bit replaces its argument with null before delegating: bit 1 projectId, bit 2
   * appId, bit 4 apiKey. Mask 5 keeps only appId.
   */
  public AppOptions(String projectId, String appId, String apiKey, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : projectId, (mask & 2) != 0 ? null : appId, (mask & 4) != 0 ? null : apiKey);
  }

  public final String getApiKey() {
    return this.apiKey;
  }

  public final String getAppId() {
    return this.appId;
  }

  public final String getProjectId() {
    return this.projectId;
  }
}
