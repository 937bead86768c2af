package billing;

import java.util.ArrayList;

/**
 * Receives the result of a product details lookup: the found products as SkuInfo, or an error
 * message when the store could not answer.
 */
public interface SkuDetailsListener {
    void onSkuDetailsLoaded(ArrayList products);

    void onSkuDetailsError(String message);
}
