/*
 * Packs several unrelated jobs into one class: kind records which constructor ran and decides how
 * the four Object slots are to be cast. The database constructor pairs the database with a
 * PrefsHelper and with insert and update adapters that receive the holder itself. The notification
 * constructor translates a NotificationSpec into a platform Notification.Builder, copying base
 * fields, actions, extras, people and invisible actions in that order. The emoji constructor
 * indexes a metadata list into a char array and a trie, and a three-argument constructor only
 * stores two wire field types and a preferences value. The billing constructor keeps the state
 * that onSkuDetailsResponse needs to collect SKU results and hand them to a listener, and getRoot
 * serves the binding contract by returning primary as a ConstraintLayout.
 */
package app.db.queries;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.util.Preconditions;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.WireFormat;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.ads.FD;
import com.lanmelia.iptv.player.database.AppDatabase;

import app.dispatch.PrefsHelper;
import app.util.StringJoins;

import billing.AdManager;
import billing.SkuDetailsListener;
import billing.SkuInfo;
import contract.BindingContract;
import androidx.collection.ArraySet;
import emoji.GlyphMetadata;
import emoji.GlyphTrieNode;
import notification.NotificationSpec;
import tasks.DispatchRunnable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHolder
        implements SkuDetailsResponseListener,
                        BindingContract {

    // which constructor built this holder, and so which role the fields below play
    public final int kind;

    /**
     * Kind 0: the database; kind 1: the spec's Context; kind 3: the descriptor field type; kind 4:
     * the metadata list; kind 5: the result list that onSkuDetailsResponse appends to;
     * five-argument constructor: whatever the caller passes, which getRoot casts to
     * ConstraintLayout.
     */
    public final Object primary;
    /**
     * Kind 0: the insert adapter; kind 1: the Notification.Builder that every later step mutates;
     * kind 3: a String constant; kind 4: the char array with two slots per entry; kind 5: the
     * listener that receives results or failures.
     */
    public final Object secondary;
    /**
     * Kind 0: the PrefsHelper; kind 1: the NotificationSpec; kind 3: the accessor field type; kind
     * 4: the trie root; kind 5: the requested item types, whose count goes into the failure
     * message.
     */
    public final Object tertiary;
    /**
     * Kind 0: the update adapter; kind 1: a Bundle gathering the spec's extras and a copy of its
     * car extensions; kind 3: the preferences value; kind 4: the typeface; kind 5: the AdManager.
     */
    public final Object extra;
    /**
     * Kind 6 (the permissions screen's request panel, built with the 5-argument constructor): its
     * button (secondary) and text (extra) under the names PermissionsActivity reads.
     */
    public Object menuButton;
    public Object shareIcon;

    /**
     * Stores the five values as given, so kind can be any number. menuButton and shareIcon start
     * as aliases of secondary and extra, but they are separate non-final fields, so reassigning
     * them later leaves secondary and extra unchanged.
     */
    public MultiTaskHolder(Object primary, Object secondary, Object tertiary, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.menuButton = secondary;
        this.shareIcon = extra;
    }

    /**
     * Kind 0. primary and tertiary are assigned before the adapters are built, so each adapter
     * receives a holder whose database and PrefsHelper are already in place. extra is still unset
     * while the insert adapter is being constructed.
     */
    public MultiTaskHolder( AppDatabase database) {
    	 kind = 0;
         this.tertiary = new PrefsHelper();
         this.primary = database;
         this.secondary = new CategoryWithItemsInsertAdapter(2, this);
         this.extra = new CategoryWithItemsUpdateAdapter(2, this);
    }

    /**
     * Kind 3 keeps the two field types and the value in primary, tertiary and extra, and sets
     * secondary to a String constant rather than leaving it null.
     */
    public MultiTaskHolder(WireFormat.FieldType descriptor, WireFormat.FieldType accessor, PreferencesProto.Value handler) {
        kind = 3;
        this.primary = descriptor;
        this.secondary = "";
        this.tertiary = accessor;
        this.extra = handler;
    }
    
    // For Notification
    public MultiTaskHolder(NotificationSpec builder) {
        // The builder is created on the spec's channel and filled in a fixed order: base fields
        // from the spec's Notification, then actions, extras, people and invisible actions, and
        // finally the newer-API settings.
        kind = 1;
        new ArrayList();
        extra = new Bundle();
        this.tertiary = builder;
        Context context = builder.context;
        this.primary = context;
        String channel = builder.channelId;
        Notification.Builder actionBuilder = new Notification.Builder(context, channel);
        this.secondary = actionBuilder;
        Notification notification = builder.notification;
        // Each bit test on the spec's Notification flags feeds one setter. For example, flags 18
        // (2 plus 16) make ongoing and auto-cancel true, while only-alert-once (8) and the
        // full-screen flag (128) stay false. Content info, the full-screen intent and progress are
        // always cleared.
        actionBuilder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView).setTicker(notification.tickerText, (RemoteViews) null)
                .setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0)
                .setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 16) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(builder.contentTitle).setContentText(builder.contentText)
                .setContentInfo((CharSequence) null).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent((PendingIntent) null, (notification.flags & 128) != 0)
                .setNumber(builder.number).setProgress(0, 0, false);
        IconCompat largeIconCompat = builder.largeIcon;
        // A spec without a large icon passes null, which leaves the builder without one.
        actionBuilder.setLargeIcon(largeIconCompat == null ? null : largeIconCompat.toIcon(context));
        actionBuilder.setSubText(null).setUsesChronometer(false).setPriority(builder.priority);
        Iterator<NotificationCompat.Action> it = ((ArrayList<NotificationCompat.Action>) builder.actions).iterator();

        while (it.hasNext()) {
            NotificationCompat.Action action = it.next();
            // An action with only a resource id gets an IconCompat built once and stored back on
            // the action, so later reads of its icon reuse it.
            IconCompat iconCompat = action.getIconCompat();
            // toIcon gets no Context here, unlike the large icon above, and an action with no
            // IconCompat is built with a null icon.
            Icon icon = iconCompat != null ? iconCompat.toIcon(null) : null;
            CharSequence charSequence = action.title;
            PendingIntent pendingIntent = action.actionIntent;
            Notification.Action.Builder actionBldr = new Notification.Action.Builder(icon, charSequence, pendingIntent);
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs != null) {
                int inputCount = remoteInputs.length;
                android.app.RemoteInput [] action1 = new android.app.RemoteInput [inputCount];
                if (remoteInputs.length > 0) {
                    RemoteInput firstInput = remoteInputs[0];
                    throw null;
                }

                for (int index = 0; index < inputCount; ++index) {
                    actionBldr.addRemoteInput(action1[index]);
                }

            }
            Bundle extras = action.getExtras();
            // The action's extras are copied into a new Bundle, so the support keys put below do
            // not land in the action's own Bundle. An action without extras starts from an empty
            // one.
            Bundle extrasBundle = extras != null ? new Bundle(extras) : new Bundle();
            boolean allowReplies = action.getAllowGeneratedReplies();
            // Generated replies, semantic action and shows-user-interface are recorded in the
            // extras under support keys and, where the API level allows, on the platform builder
            // too, so readers of either source see them.
            extrasBundle.putBoolean("android.support.allowGeneratedReplies", allowReplies);
            int sdk = Build.VERSION.SDK_INT;
            actionBldr.setAllowGeneratedReplies(allowReplies);
            int semanticAction = action.getSemanticAction();
            extrasBundle.putInt("android.support.action.semanticAction", semanticAction);
            // Newer setters are gated: semantic action from 28, contextual from 29 and
            // authentication-required from 31. On older devices the semantic action survives only
            // through the extras key.
            if (sdk >= 28) {
                actionBldr.setSemanticAction(semanticAction);
            }
            if (sdk >= 29) {
                actionBldr.setContextual(action.isContextual());
            }
            if (sdk >= 31) {
                actionBldr.setAuthenticationRequired(action.isAuthenticationRequired());
            }
            extrasBundle.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
            actionBldr.addExtras(extrasBundle);
            Notification.Action a = actionBldr.build();
            ((Notification.Builder) this.secondary).addAction(a);

        }
        Bundle extras1 = builder.extras;
        // A null spec Bundle leaves extra empty until the car extensions step below.
        if (extras1 != null) {
            ((Bundle) this.extra).putAll(extras1);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.secondary).setShowWhen(builder.showWhen);
        ((Notification.Builder) this.secondary).setLocalOnly(builder.localOnly);
        ((Notification.Builder) this.secondary).setGroup(builder.group);
        ((Notification.Builder) this.secondary).setSortKey((String) null);
        ((Notification.Builder) this.secondary).setGroupSummary(builder.groupSummary);
        ((Notification.Builder) this.secondary).setCategory((String) null).setColor(builder.color).setVisibility(builder.visibility)
                .setPublicVersion((Notification) null).setSound(notification.sound, notification.audioAttributes);
        ArrayList nList = builder.people;
        ArrayList bList = builder.persons;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 28) {
            ArrayList personNames;
            if (bList == null) {
                personNames = null;
            } else {
                int bListSize1 = bList.size();
                personNames = new ArrayList(bListSize1);
                Iterator it1 = bList.iterator();
                if (it1.hasNext()) {
                    FD.s(it1.next());
                    throw null;
                }
            }

            // Below API 28 the names derived from persons are merged with people. With no people
            // the names are used directly; otherwise both go through an ArraySet so duplicates
            // collapse. For example, people [a, b] and names [b, c] give three entries, in the
            // set's order rather than the input order.
            if (personNames != null) {
                if (nList == null) {
                    nList = personNames;
                } else {
                    int size1 = personNames.size();
                    int size2 = nList.size() + size1;
                    ArraySet set = new ArraySet(size2);
                    set.addAll(personNames);
                    set.addAll(nList);
                    nList = new ArrayList(set);
                }
            }
        }

        // Each entry is cast to String and added as a person; a null or empty list adds none.
        if (nList != null && !nList.isEmpty()) {
            Iterator peopleIterator = nList.iterator();

            while (peopleIterator.hasNext()) {
                String string = (String) peopleIterator.next();
                ((Notification.Builder) this.secondary).addPerson(string);
            }
        }
        ArrayList wearActionList = builder.invisibleActions;
        // The list must be non-null because its size is read directly. Each invisible action
        // becomes a sub-Bundle keyed by its index as a string, so two actions give keys "0" and
        // "1". An empty list skips the whole step.
        if (wearActionList.size() > 0) {
            if (builder.extras == null) {
                builder.extras = new Bundle();
            }

            // getBundle returns the car extensions Bundle already stored in the spec's extras, if
            // there is one, so the put below updates that Bundle in place. The copy made next is
            // the one that goes into extra.
            Bundle wearExtrasBundle = builder.extras.getBundle("android.car.EXTENSIONS");
            if (wearExtrasBundle == null) {
                wearExtrasBundle = new Bundle();
            }

            Bundle wearExtrasBundleCopy = new Bundle(wearExtrasBundle);
            Bundle wearInvisibleActionsBundle = new Bundle();

            for (int actionIndex = 0; actionIndex < wearActionList.size(); ++actionIndex) {
                String key = Integer.toString(actionIndex);
                NotificationCompat.Action wearAction = (NotificationCompat.Action) wearActionList.get(actionIndex);
                Bundle wearBundle = new Bundle();
                IconCompat wearActionIconCompat = wearAction.getIconCompat();

                // An action without an IconCompat is recorded with icon 0 instead of a resource
                // id.
                int iconId = wearActionIconCompat != null ? wearActionIconCompat.getResId() : 0;
                wearBundle.putInt("icon", iconId);
                wearBundle.putCharSequence("title", wearAction.title);
                wearBundle.putParcelable("actionIntent", wearAction.actionIntent);
                Bundle wearRemoteInputExtras = wearAction.getExtras();
                Bundle actionExtrasBundle = wearRemoteInputExtras != null ? new Bundle(wearRemoteInputExtras) : new Bundle();
                actionExtrasBundle.putBoolean("android.support.allowGeneratedReplies", wearAction.getAllowGeneratedReplies());
                wearBundle.putBundle("extras", actionExtrasBundle);
                RemoteInput[] wearRemoteInputs = wearAction.getRemoteInputs();
                // A null remote-input array is stored as a null entry under "remoteInputs".
                Bundle[] remoteInputBundles = bundlesFor(wearRemoteInputs);
                wearBundle.putParcelableArray("remoteInputs", remoteInputBundles);
                wearBundle.putBoolean("showsUserInterface", wearAction.getShowsUserInterface());
                wearBundle.putInt("semanticAction", wearAction.getSemanticAction());
                wearInvisibleActionsBundle.putBundle(key, wearBundle);
            }

            wearExtrasBundle.putBundle("invisible_actions", wearInvisibleActionsBundle);
            wearExtrasBundleCopy.putBundle("invisible_actions", wearInvisibleActionsBundle);
            if (builder.extras == null) {
                builder.extras = new Bundle();
            }

            // The spec itself is changed here: its extras now carry the car extensions, and they
            // reach the builder through setExtras below.
            builder.extras.putBundle("android.car.EXTENSIONS", wearExtrasBundle);
            ((Bundle) this.extra).putBundle("android.car.EXTENSIONS", wearExtrasBundleCopy);
        }

        // From here the builder takes the spec's extras, including any car extensions. It then
        // clears remote-input history, badge, settings text, shortcut and timeout, and copies the
        // group alert behavior.
        sdkInt = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.secondary).setExtras(builder.extras);
        ((Notification.Builder) this.secondary).setRemoteInputHistory((CharSequence[]) null);
        ((Notification.Builder) this.secondary).setBadgeIconType(0).setSettingsText((CharSequence) null)
                .setShortcutId((String) null).setTimeoutAfter(0L).setGroupAlertBehavior(builder.groupAlertBehavior);
        // With a channel id set, the per-notification sound, defaults, lights and vibration
        // applied earlier are cleared, which leaves those to the channel.
        if (!TextUtils.isEmpty(builder.channelId)) {
            ((Notification.Builder) this.secondary).setSound((Uri) null).setDefaults(0).setLights(0, 0, 0).setVibrate((long[]) null);
        }

        if (sdkVersion >= 28) {
            Iterator personIterator = bList.iterator();

            while (personIterator.hasNext()) {
                FD.s(personIterator.next());
                throw null;
            }
        }

        // From API 29 the spec's allowSystemActions flag is passed on and bubble metadata is
        // cleared.
        if (sdkInt >= 29) {
            ((Notification.Builder) this.secondary).setAllowSystemGeneratedContextualActions(builder.allowSystemActions);
            ((Notification.Builder) this.secondary).setBubbleMetadata(null);
        }
    }
    /**
     * Returns null for a null array and a zero-length array for an empty one, so the
     * "remoteInputs" entry is null or empty in those cases.
     */
    private static Bundle[] bundlesFor(RemoteInput[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        } else {
            Bundle[] bundles = new Bundle[remoteInputs.length];
            if (remoteInputs.length > 0) {
                RemoteInput firstInput = remoteInputs[0];
                Bundle bundle = new Bundle();
                throw null;
            }

            return bundles;
        }
    }

    // For emoji metadata
    public MultiTaskHolder(Typeface typeface, MetadataList metadataTable) {
        // Kind 4: extra keeps the typeface, primary the metadata list, secondary the code point
        // array and tertiary the trie root filled below.
        kind = 4;
        extra = typeface;
        primary = metadataTable;
        tertiary = new GlyphTrieNode(1024);
        // Field 6 holds the list of entries; when it is absent the length is 0.
        int listLength = metadataTable.listLength();
        // Two chars per entry leave room for a surrogate pair; entry 3, for example, writes at
        // indices 6 and 7. A code point above 0xFFFF fills both slots, and one at or below 0xFFFF
        // fills only the first.
        secondary = new char[listLength * 2];
        int metadataCount = metadataTable.listLength();
        for (int index = 0; index < metadataCount; index++) {
            GlyphMetadata glyph = new GlyphMetadata(this, index);
            MetadataItem item = glyph.item();
            int codepoint = item.id();
            int charIndex = index * 2;
            Character.toChars(codepoint, (char[]) secondary, charIndex);
            // An entry with no code points fails here with IllegalArgumentException before it
            // reaches the trie, so construction stops at the first such entry.
            Preconditions.checkArgument(glyph.codepointCount() > 0, "invalid metadata codepoint length");
            // The trie receives 0 and the last code point position; a two-code-point entry, for
            // example, gives 0 and 1.
            int lastIndex = glyph.codepointCount() - 1;
            ((GlyphTrieNode) tertiary).put(glyph, 0, lastIndex);
        }
    }

    // For Sku details
    public MultiTaskHolder(AdManager manager, ArrayList skus, SkuDetailsListener callbackListener, ArrayList purchaseItemTypes) {
        // Kind 5 only stores its arguments; the roles they play are set out at the fields above.
        kind = 5;
        extra = manager;
        primary = skus;
        secondary = callbackListener;
        tertiary = purchaseItemTypes;
    }

	@Override
	public final View getRoot() {
		// Both branches cast primary, so for any kind getRoot returns primary as a
		// ConstraintLayout. A primary of another type throws ClassCastException, and a null
		// primary returns null.
		ConstraintLayout ConstraintLayout;
		switch (this.kind) {
		    case 6:
	             ConstraintLayout = (ConstraintLayout) this.primary;
			  break;
			default:
		         ConstraintLayout = (ConstraintLayout) this.primary;
	             break;
		    }
		return ConstraintLayout;
		}

	@Override
	public void onSkuDetailsResponse(BillingResult billingResult, List ar) {
        // Response code 0 is the billing library's OK code; any other code takes the failure
        // branch.
        int responseCode = billingResult.getResponseCode();
	     if (responseCode == 0) {
		    if (ar != null && ar.size() > 0) {
			    Iterator it = ar.iterator();
			    while (it.hasNext()) {
				    SkuDetails skuDetails = (SkuDetails) it.next();
				    // Each SkuDetails is rebuilt from its raw JSON into a SkuInfo and appended to
				    // primary. An item whose JSON fails to parse is skipped with a stack trace,
				    // and the rest continue.
				    try {
					    JSONObject json = new JSONObject(skuDetails.getOriginalJson());
					    SkuInfo originalPrice = new SkuInfo(json);
					    ((ArrayList) this.primary).add(originalPrice);
                     } catch (JSONException e) {
					    e.printStackTrace();
				     }
		            }
		        }
		    // Results reach the listener only through the AdManager's handler, posted as a
		    // DispatchRunnable carrying the shared list; with no handler nothing is delivered. A
		    // null or empty result still posts whatever primary already holds.
		    final AdManager CallbackListener;
		    CallbackListener = (AdManager) this.extra;
		    if (CallbackListener.handler != null) {
			    CallbackListener.handler.post(new DispatchRunnable((SkuDetailsListener) this.secondary, 22, (ArrayList) this.primary));
		    }
	    } else {
		    ((AdManager) this.extra).handleResponseCode(responseCode, null);
		    // On failure the AdManager first handles the code, then a message built from the
		    // number of requested item types and the code is reported to the listener. For
		    // example, 3 types and code 2 pass 3 and 2 to the message builder.
		    AdManager failedManager = (AdManager) this.extra;
		    Locale locale = Locale.US;
		    String message = StringJoins.buildMessage("Failed to retrieve info for ", " products, ", ((ArrayList) tertiary).size(), responseCode);
		    failedManager.reportFailure(message, (SkuDetailsListener) this.secondary);
		}
	}

}
