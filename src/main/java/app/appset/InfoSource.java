/*
 * Contract with one method that returns an n_2 value.
 */
package app.appset;

import j5.n_2;

public interface InfoSource {
    n_2 getInfo();
}
