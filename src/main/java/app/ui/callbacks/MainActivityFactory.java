/*
 * Runs one of several MainActivity actions behind a single Kotlin Function0, selected by the int
 * given to the constructor. invoke reads which on each call, stores nothing between calls and
 * returns a new object every time it builds one, so a caller that needs one binding or factory has
 * to keep the result itself. Case 0 inflates the main layout and finds its views one by one. It
 * builds a binding for each sub-view from the inside out, then combines them into one
 * DrawerMainBinding. Cases 1 to 3 build view-model factories over the application or the database,
 * and the remaining cases act on the activity and return Unit.
 */
package app.ui.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity;
import com.lanmelia.iptv.player.widget.CardDrawerLayout;

import app.ui.binding.AdContainerBinding;
import app.ui.binding.DrawerFooterBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LoadingViewBinding;
import app.ui.binding.FooterBarBinding;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.InnerPanelBinding;
import app.database.AppDatabaseProvider;
import app.database.tasks.CategoryRepository;
import app.ui.binding.ShimmerBinding;
import app.db.queries.MultiTaskHolder;
import api.ProfileRepository;
import api.RepositoryProvider;
import app.ui.binding.DrawerMainBinding;
import app.ui.binding.ExtraHolder;
import app.util.ViewFinder;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ApplicationViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Single Function0 whose action is chosen by which. 0 builds the main layout binding, and 1 to 3
 * build view-model factories. 4 reloads, 5 logs out, 6 and 7 open ParentalControlActivity and
 * finish this activity, and any other value opens LocalMediaActivity. The returned object differs
 * by case, so each caller has to cast to the type its own case produces.
 */
public final class MainActivityFactory implements Function0 {
    /**
     * Selector read on each invoke. Values outside 0 to 7, negatives included, do not fail: they
     * fall to the default branch and open LocalMediaActivity.
     */
    public final int which;
    /**
     * The activity every case works through: its inflater and resources in case 0, its application
     * or application context in cases 1 to 3, and its own methods and startActivity in the rest.
     */
    public final MainActivity activity;

    /**
     * Stores both arguments without checking them, so a null activity is only noticed where invoke
     * first uses it.
     */
    public MainActivityFactory(MainActivity mainActivity, int which) {
        this.which = which;
        this.activity = mainActivity;
    }

    /**
     * Returns Object because Function0 is used raw. Cases 0 to 3 return a freshly built binding or
     * factory on every call, and cases 4 onward return Unit.INSTANCE after their side effect.
     */
    @Override
    public final Object invoke() {
        // Both locals are set before the switch, whatever the case. Reading this static field
        // initializes the AppDatabase class if that has not happened yet, even in cases that never
        // touch the database; only cases 2 and 3 call getDatabase on it.
        AppDatabaseProvider databaseProvider = AppDatabase.provider;
        // One Unit instance shared by every action case as its return value.
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.which) {
            case 0: {
                // Inflates with a null parent and attachToRoot false, so the root is added to no
                // view and this case does not attach it to the activity. The inflated view becomes
                // the binding's root, cast to ConstraintLayout when the binding is built.
                View inflate = mainActivity.getLayoutInflater().inflate(2131558434, null, false);
                // Preset to the header's ID. If the header lookup below returns null, the whole if
                // is skipped and the throw after the labelled block names this ID.
                int id = 2131362116;
                View headerView = ViewFinder.findChildViewById(inflate, 2131362116);
                // Leaving this block means a required view of the root layout is missing; its ID is in id
                missing:
                {
                    // Every required lookup is nested inside the previous one, so each view found
                    // is still in scope when its binding is built. The nesting order is also the
                    // lookup order, so the first null decides which ID the exception reports.
                    if (headerView != null) {
                        // id2 serves the header's children. It is set to each required ID just
                        // before that lookup, so a null falls out to the throw at the end of the
                        // header branch, which names the child using the header view's resources.
                        int id2 = 2131361867;
                        View childView = ViewFinder.findChildViewById(headerView, 2131361867);
                        if (childView != null) {
                            id2 = 2131361868;
                            // Each lookup is cast directly to the expected widget class. A view of
                            // another class under this ID raises ClassCastException instead of the
                            // missing-view exception.
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(headerView, 2131361868);
                            if (appCompatImageView != null) {
                                id2 = 2131361887;
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(headerView, 2131361887);
                                if (frameLayout != null) {
                                    id2 = 2131361932;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(headerView, 2131361932);
                                    if (relativeLayout != null) {
                                        id2 = 2131361933;
                                        View shimmerView = ViewFinder.findChildViewById(headerView, 2131361933);
                                        if (shimmerView != null) {
                                            // The shimmer child is required and cast without an
                                            // instanceof check. The same view object is passed as
                                            // both the first and the third argument of its
                                            // binding, along with the literal 20.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                                            ShimmerBinding contentBinding = new ShimmerBinding(shimmerFrameLayout, 20, shimmerFrameLayout);
                                            // Optional lookups such as this one are neither
                                            // null-checked nor preceded by an id2 assignment. A
                                            // missing view here leaves a null local instead of
                                            // throwing, and some of these locals go no further
                                            // than this method.
                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(headerView, 2131361945);
                                            id2 = 2131361946;
                                            // Presence check only: the bottom navigation view is
                                            // required, but its reference is not kept and no
                                            // binding receives it.
                                            if (((BottomNavigationView) ViewFinder.findChildViewById(headerView, 2131361946)) != null) {
                                                id2 = 2131362001;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(headerView, 2131362001);
                                                if (linearLayout4 != null) {
                                                    // Two more optional rows that are not checked. A
                                                    // null passes through silently.
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(headerView, 2131362289);
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(headerView, 2131362627);
                                                    id2 = 2131362954;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(headerView, 2131362954);
                                                    if (toolbar != null) {
                                                        id2 = 2131362955;
                                                        // Another required view that is only checked for
                                                        // presence. A null leaves id2 at this ID for the
                                                        // header throw.
                                                        if (((RelativeLayout) ViewFinder.findChildViewById(headerView, 2131362955)) != null) {
                                                            // These two text views are optional, and the header
                                                            // binding below accepts them even when they are
                                                            // null.
                                                            TextView textView = (TextView) ViewFinder.findChildViewById(headerView, 2131362992);
                                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(headerView, 2131363006);
                                                            id2 = 2131363028;
                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(headerView, 2131363028);
                                                            // Last required header child. If it is null, control
                                                            // skips every nested block and reaches the header
                                                            // throw with id2 still at this ID.
                                                            if (textView3 != null) {
                                                                // Takes the header view cast to ConstraintLayout,
                                                                // the required children found above and the two
                                                                // optional text views, which may be null, plus the
                                                                // literal 2.
                                                                HeaderBarBinding headerBarBinding = new HeaderBarBinding((ConstraintLayout) headerView, childView, appCompatImageView, frameLayout, relativeLayout, contentBinding, linearLayout4, toolbar, textView, textView2, textView3, 2);
                                                                // Back at root level, id now moves from the header's
                                                                // ID to the drawer's. A missing drawer then takes
                                                                // the break at the end of the header branch instead
                                                                // of the header's own throw.
                                                                id = 2131362182;
                                                                // A null drawer reaches the break that closes the
                                                                // header branch. That break leaves the labelled
                                                                // block, and the final throw reports id through the
                                                                // root view's resources.
                                                                CardDrawerLayout cardDrawerLayout = (CardDrawerLayout) ViewFinder.findChildViewById(inflate, 2131362182);
                                                                if (cardDrawerLayout != null) {
                                                                    id = 2131362293;
                                                                    View nativeAdView = ViewFinder.findChildViewById(inflate, 2131362293);
                                                                    if (nativeAdView != null) {
                                                                        // Children of the ad view use id3, kept apart from
                                                                        // id2, because their failures throw from inside this
                                                                        // branch using the ad view's own resources. The
                                                                        // first button is optional, and a null here is not
                                                                        // reported.
                                                                        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(nativeAdView, 2131361986);
                                                                        // Trace: if this second button is null, id3 stays at
                                                                        // this value, the remaining nested ifs are skipped,
                                                                        // and the ad-view throw reports this ID.
                                                                        int id3 = 2131362006;
                                                                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.findChildViewById(nativeAdView, 2131362006);
                                                                        if (appCompatButton2 != null) {
                                                                            // The ad view itself is cast to ConstraintLayout and
                                                                            // goes into its binding twice, as the first and the
                                                                            // fourth argument.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) nativeAdView;
                                                                            id3 = 2131362358;
                                                                            // A null guideline leaves id3 at the guideline ID
                                                                            // just assigned. The guideline is only checked for
                                                                            // presence and is not stored.
                                                                            if (((Guideline) ViewFinder.findChildViewById(nativeAdView, 2131362358)) != null) {
                                                                                // The image and text checks set no ID beforehand.
                                                                                // Their else branches further down assign id3 the
                                                                                // image ID and then the text ID, so the report still
                                                                                // names the view that was missing.
                                                                                if (((AppCompatImageView) ViewFinder.findChildViewById(nativeAdView, 2131362383)) != null) {
                                                                                    if (((TextView) ViewFinder.findChildViewById(nativeAdView, 2131362999)) != null) {
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(nativeAdView, 2131363004);
                                                                                        // A null here lands in the else that sets id3 to
                                                                                        // this text view's ID before the ad-view throw.
                                                                                        if (textView4 != null) {
                                                                                            EmptyStateBinding fragmentNativeAdBinding = new EmptyStateBinding(constraintLayout, appCompatButton, appCompatButton2, constraintLayout, textView4, 23);
                                                                                            // Footer and inner panel are found without first
                                                                                            // changing id, which still holds the ad view's ID at
                                                                                            // this point. Their null cases therefore assign the
                                                                                            // matching ID just before breaking out of the
                                                                                            // labelled block.
                                                                                            View footerView = ViewFinder.findChildViewById(inflate, 2131362454);
                                                                                            if (footerView != null) {
                                                                                                // The footer view serves as both its binding's root
                                                                                                // and its single content view, with false as the
                                                                                                // last argument.
                                                                                                LinearLayout linearLayout7 = (LinearLayout) footerView;
                                                                                                FooterBarBinding footerBarBinding = new FooterBarBinding(linearLayout7, linearLayout7, false);
                                                                                                View innerPanelView = ViewFinder.findChildViewById(inflate, 2131362486);
                                                                                                if (innerPanelView != null) {
                                                                                                    // Same pattern as the footer: the panel's view is
                                                                                                    // passed as both arguments of its binding.
                                                                                                    FrameLayout frameLayout2 = (FrameLayout) innerPanelView;
                                                                                                    InnerPanelBinding innerPanelBinding = new InnerPanelBinding(frameLayout2, frameLayout2);
                                                                                                    id = 2131362492;
                                                                                                    // From here on, each root-level lookup sets id
                                                                                                    // first, so a null falls straight through to the
                                                                                                    // shared break after this block with the correct ID.
                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131362492);
                                                                                                    if (recyclerView != null) {
                                                                                                        id = 2131362494;
                                                                                                        // Presence check only: the RelativeLayout is
                                                                                                        // required but not kept.
                                                                                                        if (((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131362494)) != null) {
                                                                                                            id = 2131362632;
                                                                                                            View profileView = ViewFinder.findChildViewById(inflate, 2131362632);
                                                                                                            if (profileView != null) {
                                                                                                                // Optional rows of the profile view. Nulls are kept
                                                                                                                // and not reported, and these locals are not passed
                                                                                                                // on.
                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(profileView, 2131361945);
                                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(profileView, 2131362289);
                                                                                                                // id4 tracks the profile view's children. Any
                                                                                                                // failure among them throws right after this branch,
                                                                                                                // using the profile view's resources.
                                                                                                                int id4 = 2131362360;
                                                                                                                // Both guidelines are required but only checked for
                                                                                                                // presence; neither is stored.
                                                                                                                if (((Guideline) ViewFinder.findChildViewById(profileView, 2131362360)) != null) {
                                                                                                                    id4 = 2131362362;
                                                                                                                    if (((Guideline) ViewFinder.findChildViewById(profileView, 2131362362)) != null) {
                                                                                                                        id4 = 2131362365;
                                                                                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(profileView, 2131362365);
                                                                                                                        if (appCompatImageView2 != null) {
                                                                                                                            id4 = 2131362367;
                                                                                                                            // Required text view that is checked but not kept. A
                                                                                                                            // null here reports its ID through id4.
                                                                                                                            if (((TextView) ViewFinder.findChildViewById(profileView, 2131362367)) != null) {
                                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(profileView, 2131362627);
                                                                                                                                id4 = 2131362960;
                                                                                                                                if (((ConstraintLayout) ViewFinder.findChildViewById(profileView, 2131362960)) != null) {
                                                                                                                                    // Optional text views. They may be null when handed
                                                                                                                                    // to the profile binding.
                                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(profileView, 2131362992);
                                                                                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(profileView, 2131363006);
                                                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) profileView;
                                                                                                                                    // Built from the profile view cast to
                                                                                                                                    // ConstraintLayout, the required image and the two
                                                                                                                                    // optional text views, plus the literal 7.
                                                                                                                                    DrawerFooterBinding profileSaveCallback = new DrawerFooterBinding(constraintLayout2, appCompatImageView2, textView5, textView6, 7);
                                                                                                                                    id = 2131362642;
                                                                                                                                    // If the navigation view, or the nav view looked up
                                                                                                                                    // next, is null, control leaves through the break
                                                                                                                                    // after the profile branch with id naming the
                                                                                                                                    // missing view.
                                                                                                                                    NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(inflate, 2131362642);
                                                                                                                                    if (navigationView != null) {
                                                                                                                                        id = 2131362651;
                                                                                                                                        View navView = ViewFinder.findChildViewById(inflate, 2131362651);
                                                                                                                                        if (navView != null) {
                                                                                                                                            // id5 tracks the nav view's children, but the nav
                                                                                                                                            // branch throws with id3. Each failure therefore
                                                                                                                                            // copies id5, or a literal ID, into id3 before that
                                                                                                                                            // throw.
                                                                                                                                            int id5 = 2131361999;
                                                                                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(navView, 2131361999);
                                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                                id5 = 2131362004;
                                                                                                                                                AppCompatButton appCompatButton3 = (AppCompatButton) ViewFinder.findChildViewById(navView, 2131362004);
                                                                                                                                                if (appCompatButton3 != null) {
                                                                                                                                                    // This check and the next set no ID first. If the
                                                                                                                                                    // guideline is null, id3 still holds the guideline
                                                                                                                                                    // ID assigned before the ad-view checks, which is
                                                                                                                                                    // the same resource, so the report stays accurate.
                                                                                                                                                    if (((Guideline) ViewFinder.findChildViewById(navView, 2131362358)) != null) {
                                                                                                                                                        // The test is inverted. A missing image sets id3
                                                                                                                                                        // here and falls to the nav throw, while the found
                                                                                                                                                        // case carries on in the else branch.
                                                                                                                                                        if (((AppCompatImageView) ViewFinder.findChildViewById(navView, 2131362383)) == null) {
                                                                                                                                                            id3 = 2131362383;
                                                                                                                                                        } else {
                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) navView;
                                                                                                                                                            id5 = 2131362999;
                                                                                                                                                            // id5 is set before this lookup, so a null text view
                                                                                                                                                            // reaches the nav throw through the else that copies
                                                                                                                                                            // id5 into id3.
                                                                                                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(navView, 2131362999);
                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                // A null here makes the branch after this block set
                                                                                                                                                                // id3 to this same ID before the nav throw.
                                                                                                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(navView, 2131363004);
                                                                                                                                                                if (textView8 != null) {
                                                                                                                                                                    // The nav binding receives only the nav view cast to
                                                                                                                                                                    // ConstraintLayout. The children above only decide
                                                                                                                                                                    // whether to throw.
                                                                                                                                                                    AdContainerBinding navBinding = new AdContainerBinding(constraintLayout3);
                                                                                                                                                                    id = 2131363048;
                                                                                                                                                                    View panelView = ViewFinder.findChildViewById(inflate, 2131363048);
                                                                                                                                                                    if (panelView != null) {
                                                                                                                                                                        // Optional and not checked, unlike the required
                                                                                                                                                                        // children that follow.
                                                                                                                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findChildViewById(panelView, 2131361908);
                                                                                                                                                                        // id6 is the ID the panel branch throws with. Later
                                                                                                                                                                        // steps track their lookups in id7, id8 and id9 and
                                                                                                                                                                        // copy the value into id6 on the way out, so the
                                                                                                                                                                        // exception always names the view whose lookup
                                                                                                                                                                        // failed.
                                                                                                                                                                        int id6 = 2131362117;
                                                                                                                                                                        if (((LinearLayout) ViewFinder.findChildViewById(panelView, 2131362117)) != null) {
                                                                                                                                                                            id6 = 2131362196;
                                                                                                                                                                            if (((RelativeLayout) ViewFinder.findChildViewById(panelView, 2131362196)) != null) {
                                                                                                                                                                                // Trace: if this progress bar is null, id7 keeps
                                                                                                                                                                                // this value and the else branch below copies it
                                                                                                                                                                                // into id6 for the panel throw.
                                                                                                                                                                                int id7 = 2131362197;
                                                                                                                                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(panelView, 2131362197);
                                                                                                                                                                                if (progressBar != null) {
                                                                                                                                                                                    id7 = 2131362219;
                                                                                                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(panelView, 2131362219);
                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                        int id8 = 2131362311;
                                                                                                                                                                                        // From this frame through the animation view,
                                                                                                                                                                                        // failures leave their ID in id8, and an else on the
                                                                                                                                                                                        // way out copies it into id6.
                                                                                                                                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(panelView, 2131362311);
                                                                                                                                                                                        if (frameLayout3 != null) {
                                                                                                                                                                                            // In the panel this guideline is optional: it is not
                                                                                                                                                                                            // null-checked and is not used afterwards, unlike
                                                                                                                                                                                            // the same ID in the ad and nav views.
                                                                                                                                                                                            Guideline guideline = (Guideline) ViewFinder.findChildViewById(panelView, 2131362358);
                                                                                                                                                                                            id8 = 2131362476;
                                                                                                                                                                                            ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(panelView, 2131362476);
                                                                                                                                                                                            if (progressBar2 != null) {
                                                                                                                                                                                                id8 = 2131362477;
                                                                                                                                                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(panelView, 2131362477);
                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                    id8 = 2131362484;
                                                                                                                                                                                                    // Presence check of the animation view. A null is
                                                                                                                                                                                                    // reported through id8.
                                                                                                                                                                                                    if (((LottieAnimationView) ViewFinder.findChildViewById(panelView, 2131362484)) != null) {
                                                                                                                                                                                                        // The remaining panel steps use id9, which is copied
                                                                                                                                                                                                        // into id6 once, after the innermost block. Each
                                                                                                                                                                                                        // failure from here on is therefore reported with
                                                                                                                                                                                                        // the ID set just before its lookup.
                                                                                                                                                                                                        int id9 = 2131362539;
                                                                                                                                                                                                        ProgressBar progressBar3 = (ProgressBar) ViewFinder.findChildViewById(panelView, 2131362539);
                                                                                                                                                                                                        if (progressBar3 != null) {
                                                                                                                                                                                                            id9 = 2131362540;
                                                                                                                                                                                                            TextView textView11 = (TextView) ViewFinder.findChildViewById(panelView, 2131362540);
                                                                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                                                                id9 = 2131362628;
                                                                                                                                                                                                                FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(panelView, 2131362628);
                                                                                                                                                                                                                if (frameLayout4 != null) {
                                                                                                                                                                                                                    id9 = 2131362629;
                                                                                                                                                                                                                    View extraView = ViewFinder.findChildViewById(panelView, 2131362629);
                                                                                                                                                                                                                    if (extraView != null) {
                                                                                                                                                                                                                        // The extra child is required, and ExtraHolder.bind
                                                                                                                                                                                                                        // is called on it once it is found.
                                                                                                                                                                                                                        ExtraHolder extraHolder = ExtraHolder.bind(extraView);
                                                                                                                                                                                                                        id9 = 2131362743;
                                                                                                                                                                                                                        TextView textView12 = (TextView) ViewFinder.findChildViewById(panelView, 2131362743);
                                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                                            id9 = 2131362835;
                                                                                                                                                                                                                            ProgressBar progressBar4 = (ProgressBar) ViewFinder.findChildViewById(panelView, 2131362835);
                                                                                                                                                                                                                            if (progressBar4 != null) {
                                                                                                                                                                                                                                id9 = 2131362836;
                                                                                                                                                                                                                                TextView textView13 = (TextView) ViewFinder.findChildViewById(panelView, 2131362836);
                                                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                                                    id9 = 2131362891;
                                                                                                                                                                                                                                    ProgressBar progressBar5 = (ProgressBar) ViewFinder.findChildViewById(panelView, 2131362891);
                                                                                                                                                                                                                                    if (progressBar5 != null) {
                                                                                                                                                                                                                                        id9 = 2131363033;
                                                                                                                                                                                                                                        if (((AppCompatTextView) ViewFinder.findChildViewById(panelView, 2131363033)) != null) {
                                                                                                                                                                                                                                            // The loading binding receives only the panel root
                                                                                                                                                                                                                                            // cast to ConstraintLayout. The lookups above only
                                                                                                                                                                                                                                            // decide whether to throw.
                                                                                                                                                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) panelView;
                                                                                                                                                                                                                                            LoadingViewBinding loadingViewBinding = new LoadingViewBinding(constraintLayout4);
                                                                                                                                                                                                                                            // The task view is looked up without setting id
                                                                                                                                                                                                                                            // first. Its null case sets id just after this
                                                                                                                                                                                                                                            // branch, before breaking out.
                                                                                                                                                                                                                                            View taskView = ViewFinder.findChildViewById(inflate, 2131363049);
                                                                                                                                                                                                                                            if (taskView != null) {
                                                                                                                                                                                                                                                // Reported through id3 too. A null here copies id6,
                                                                                                                                                                                                                                                // which still holds this same RelativeLayout ID from
                                                                                                                                                                                                                                                // the panel checks.
                                                                                                                                                                                                                                                if (((RelativeLayout) ViewFinder.findChildViewById(taskView, 2131362196)) != null) {
                                                                                                                                                                                                                                                    // id6 is reused for the progress bar ID so that the
                                                                                                                                                                                                                                                    // else branch can copy it into id3.
                                                                                                                                                                                                                                                    id6 = 2131362195;
                                                                                                                                                                                                                                                    ProgressBar progressBar6 = (ProgressBar) ViewFinder.findChildViewById(taskView, 2131362195);
                                                                                                                                                                                                                                                    if (progressBar6 != null) {
                                                                                                                                                                                                                                                        TextView textView14 = (TextView) ViewFinder.findChildViewById(taskView, 2131362219);
                                                                                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                                                                                            // A null guideline reaches the task throw with id3
                                                                                                                                                                                                                                                            // still at the guideline ID from the nav checks,
                                                                                                                                                                                                                                                            // which matches the view looked up.
                                                                                                                                                                                                                                                            if (((Guideline) ViewFinder.findChildViewById(taskView, 2131362358)) != null) {
                                                                                                                                                                                                                                                                if (((LottieAnimationView) ViewFinder.findChildViewById(taskView, 2131362484)) != null) {
                                                                                                                                                                                                                                                                    if (((AppCompatTextView) ViewFinder.findChildViewById(taskView, 2131363033)) != null) {
                                                                                                                                                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) taskView;
                                                                                                                                                                                                                                                                        // The task holder takes the task root twice, along
                                                                                                                                                                                                                                                                        // with the progress bar, the text view and the
                                                                                                                                                                                                                                                                        // literal 7.
                                                                                                                                                                                                                                                                        MultiTaskHolder multiTaskHolder = new MultiTaskHolder(constraintLayout5, progressBar6, textView14, constraintLayout5, 7);
                                                                                                                                                                                                                                                                        // Reached only when every required view exists. The
                                                                                                                                                                                                                                                                        // result wraps the inflated root and all the
                                                                                                                                                                                                                                                                        // sub-bindings; attaching the root to the activity
                                                                                                                                                                                                                                                                        // is left to the caller.
                                                                                                                                                                                                                                                                        return new DrawerMainBinding((ConstraintLayout) inflate, headerBarBinding, cardDrawerLayout, fragmentNativeAdBinding, footerBarBinding, innerPanelBinding, recyclerView, profileSaveCallback, navigationView, navBinding, loadingViewBinding, multiTaskHolder);
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                    id3 = 2131363033;
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    id3 = 2131362484;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            id3 = 2131362219;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        id3 = id6;
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    id3 = id6;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                // Task-view failures throw here, with the task
                                                                                                                                                                                                                                                // view's resources naming id3. A null task view
                                                                                                                                                                                                                                                // never reaches this throw.
                                                                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(taskView.getResources().getResourceName(id3)));
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // Reached only for a null task view, because the
                                                                                                                                                                                                                                            // branch above either returns or throws.
                                                                                                                                                                                                                                            id = 2131363049;
                                                                                                                                                                                                                                            break missing;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // Any failure from the progress bar after the
                                                                                                                                                                                                        // animation view onward arrives here and copies the
                                                                                                                                                                                                        // last ID set into id6.
                                                                                                                                                                                                        id6 = id9;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id6 = id8;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id6 = id8;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id6 = id8;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id6 = id8;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id6 = id7;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id6 = id7;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Panel failures throw here. getResourceName turns
                                                                                                                                                                        // the integer ID into a package:type/name string for
                                                                                                                                                                        // the message, using the panel view's resources.
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(panelView.getResources().getResourceName(id6)));
                                                                                                                                                                    }
                                                                                                                                                                    // Reached only for a null panel view. Failures
                                                                                                                                                                    // inside the panel either throw above or break out
                                                                                                                                                                    // earlier for a missing task view.
                                                                                                                                                                    break missing;
                                                                                                                                                                }
                                                                                                                                                                id3 = 2131363004;
                                                                                                                                                            } else {
                                                                                                                                                                id3 = id5;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id3 = id5;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id3 = id5;
                                                                                                                                            }
                                                                                                                                            // Nav-view failures throw here. Each path into this
                                                                                                                                            // throw has set id3 from the nav checks, or kept the
                                                                                                                                            // matching guideline ID.
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(navView.getResources().getResourceName(id3)));
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // Shared break for a null navigation view or nav
                                                                                                                                    // view. Each of them set id before its lookup.
                                                                                                                                    break missing;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Profile-view failures throw here with id4, using
                                                                                                                // the profile view's resources.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(profileView.getResources().getResourceName(id4)));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Shared break for a null recycler view, middle
                                                                                                    // RelativeLayout or profile view. Each of them set
                                                                                                    // id before its lookup.
                                                                                                    break missing;
                                                                                                }
                                                                                                // Null inner panel: id still held the ad view's ID,
                                                                                                // so it is corrected here before the break.
                                                                                                id = 2131362486;
                                                                                                break missing;
                                                                                            }
                                                                                            // Null footer: id is corrected from the ad view's ID
                                                                                            // before the break.
                                                                                            id = 2131362454;
                                                                                            break missing;
                                                                                        }
                                                                                        id3 = 2131363004;
                                                                                    } else {
                                                                                        id3 = 2131362999;
                                                                                    }
                                                                                } else {
                                                                                    id3 = 2131362383;
                                                                                }
                                                                            }
                                                                        }
                                                                        // Ad-view failures throw here with id3, using the ad
                                                                        // view's resources.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(nativeAdView.getResources().getResourceName(id3)));
                                                                    }
                                                                }
                                                                // Reached when the drawer or the ad view is null.
                                                                // The break sends id, set before that lookup, to the
                                                                // root-level throw.
                                                                break missing;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Header-child failures throw here with id2, using the header view's
                        // resources.
                        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(id2)));
                    }
                }
                // Every break out of the labelled block, and a null header, ends here, naming id
                // through the root view's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            case 1: {
                // The factory receives the Application rather than the activity, together with the
                // selector literal 2. Each call builds a new factory.
                Application application = mainActivity.getApplication();
                return new ApplicationViewModelFactory(application, 2);
            }
            case 2: {
                Context applicationContext = mainActivity.getApplicationContext();
                // getDatabase receives the application context, not the activity. Whether repeated
                // calls share one database instance is decided by the provider.
                AppDatabase database = databaseProvider.getDatabase(applicationContext);
                // The shared repository instance is combined with the database in
                // UserRepository, which is handed to the factory with selector 1.
                ProfileRepository profileRepository = RepositoryProvider.create();
                // Selector 1 with a user repository built over the database and the profile
                // repository. A new repository and a new factory are built on each call.
                return new ViewModelFactory(1, new config.UserRepository(database, profileRepository));
            }
            case 3: {
                Context applicationContext2 = mainActivity.getApplicationContext();
                // Same database lookup as case 2, but this factory gets selector 0 and a category
                // repository over the database alone, with no profile repository.
                return new ViewModelFactory(0, new CategoryRepository(databaseProvider.getDatabase(applicationContext2)));
            }
            case 4: {
                // Runs the activity's loadContent on the calling thread; this class does no thread
                // switching of its own.
                mainActivity.loadContent();
                return unit;
            }
            case 5: {
                // Sets the error view's root to View.VISIBLE and logs out. Nothing in this
                // case hides it again.
                ((FrameLayout) mainActivity.getBinding().errorView.root).setVisibility(View.VISIBLE);
                // logout starts only after the error view has been made visible.
                mainActivity.logout();
                return unit;
            }
            case 6: {
                // Starts the parental control screen, then finishes this activity, so this
                // activity leaves the back stack and Back from the new screen does not return to
                // it.
                mainActivity.startActivity(new Intent(mainActivity, ParentalControlActivity.class));
                mainActivity.finish();
                return unit;
            }
            case 7: {
                // Same steps as case 6; selectors 6 and 7 behave identically.
                mainActivity.startActivity(new Intent(mainActivity, ParentalControlActivity.class));
                mainActivity.finish();
                return unit;
            }
            default: {
                // Also taken for negative selectors and for values above 7. Unlike cases 6 and 7
                // it does not finish, so this activity stays beneath LocalMediaActivity on the
                // back stack.
                Intent intent = new Intent(mainActivity, LocalMediaActivity.class);
                mainActivity.startActivity(intent);
                return unit;
            }
        }
    }
}
