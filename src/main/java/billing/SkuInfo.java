package billing;

import org.json.JSONObject;

/**
 * One product as the store describes it, read from its JSON: primaryText is the product's title,
 * secondaryText its description.
 */
public final class SkuInfo {
    public final String productId;
    public final String primaryText;
    public final String secondaryText;

    public SkuInfo(JSONObject json) {
        this.productId = json.optString("productId");
        this.primaryText = json.optString("title");
        this.secondaryText = json.optString("description");
    }
}
