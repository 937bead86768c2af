/*
 * Holds seven nullable settings, fixed at construction and read through getters. They are two
 * indirect attribution windows (notification and IAM), a notification limit, an IAM limit, and
 * three enabled flags (direct, indirect, unattributed). Null means the value was not supplied.
 * Callers must check the Integer and Boolean getters for null before unboxing, or unboxing throws.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttributionConfig {
  private final Integer iamLimit;

  private final Integer indirectIAMAttributionWindow;

  private final Integer indirectNotificationAttributionWindow;

  private final Boolean isDirectEnabled;

  private final Boolean isIndirectEnabled;

  private final Boolean isUnattributedEnabled;

  private final Integer notificationLimit;

  /**
   * Mask 127 is 0x7F, all seven bits set, so every field starts null.
   */
  public AttributionConfig() {
    this(null, null, null, null, null, null, null, 127, null);
  }

  public AttributionConfig(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled) {
    this.indirectNotificationAttributionWindow = indirectNotificationAttributionWindow;
    this.notificationLimit = notificationLimit;
    this.indirectIAMAttributionWindow = indirectIAMAttributionWindow;
    this.iamLimit = iamLimit;
    this.isDirectEnabled = isDirectEnabled;
    this.isIndirectEnabled = isIndirectEnabled;
    this.isUnattributedEnabled = isUnattributedEnabled;
  }

  /**
   * Each mask bit nulls one argument in declaration order: 1, 2, 4 and 8 for the windows and
   * limits, and 0x10, 0x20 and 0x40 for the three flags. For example, mask 0x30 drops
   * isDirectEnabled and isIndirectEnabled and keeps the other five.
   */
  public AttributionConfig(Integer indirectNotificationAttributionWindow, Integer notificationLimit, Integer indirectIAMAttributionWindow, Integer iamLimit, Boolean isDirectEnabled, Boolean isIndirectEnabled, Boolean isUnattributedEnabled, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : indirectNotificationAttributionWindow, (mask & 2) != 0 ? null : notificationLimit,
        (mask & 4) != 0 ? null : indirectIAMAttributionWindow, (mask & 8) != 0 ? null : iamLimit,
        (mask & 0x10) != 0 ? null : isDirectEnabled, (mask & 0x20) != 0 ? null : isIndirectEnabled,
        (mask & 0x40) != 0 ? null : isUnattributedEnabled);
  }

  public final Integer getIamLimit() {
    return this.iamLimit;
  }

  public final Integer getIndirectIAMAttributionWindow() {
    return this.indirectIAMAttributionWindow;
  }

  public final Integer getIndirectNotificationAttributionWindow() {
    return this.indirectNotificationAttributionWindow;
  }

  public final Integer getNotificationLimit() {
    return this.notificationLimit;
  }

  /**
   * Returns the boxed value as stored, so null here means unset, not false.
   */
  public final Boolean isDirectEnabled() {
    return this.isDirectEnabled;
  }

  public final Boolean isIndirectEnabled() {
    return this.isIndirectEnabled;
  }

  public final Boolean isUnattributedEnabled() {
    return this.isUnattributedEnabled;
  }
}
