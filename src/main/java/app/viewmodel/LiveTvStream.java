/*
 * Value pair of an int id and a url string. Equality, hash and text form are all built from both
 * fields.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class LiveTvStream {
  public final int id;

  public final String url;

  public LiveTvStream(int id, String url) {
    this.id = id;
    this.url = url;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof LiveTvStream))
      return false; 
    LiveTvStream stream = (LiveTvStream) other;
    // Two streams are equal only when both the id and the url match, with areEqual treating two
    // null urls as equal.
    return (this.id != stream.id) ? false : (!Intrinsics.areEqual(this.url, stream.url) ? false : true);
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode(id) is id itself, so id 2 with url hash h gives 62 + h.
    return ((Integer.hashCode(this.id) * 31) + this.url.hashCode());
  }

  @Override
  public final String toString() {
    // For id 2 and url "u" this gives LiveTvStream(id=2, url=u).
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("LiveTvStream(id=");
    stringBuilder.append(this.id);
    stringBuilder.append(", url=");
    stringBuilder.append(this.url);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
