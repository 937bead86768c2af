/*
 * Bundles five unrelated jobs for AddProfileActivity behind one zero-argument Kotlin function,
 * chosen by the integer given at construction. invoke does one of these: it launches
 * LocalMediaActivity, inflates activity_add_profile and assembles a MainScreenBinding from it,
 * obtains a UserViewModel or an M3uViewModel from the activity's ViewModelStore, or creates a
 * NativeAdManager. The only state is the selector and the activity, and both are final, so one
 * instance always runs the same branch. Every invoke repeats that branch's work from scratch,
 * apart from what the ViewModelStore already holds. The caller must cast the Object result to
 * match the selector it chose.
 */
package app.ui.callbacks;

import app.util.ViewFinder;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.ui.binding.AdPanelBinding;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.database.AppDatabase;
import com.lanmelia.iptv.player.views.activities.AddProfileActivity;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

import app.ads.NativeAdManager;
import app.database.AppDatabaseProvider;
import app.ui.binding.ShimmerBinding;
import api.M3uApiProvider;
import api.M3uApiService;
import api.ProfileRepository;
import api.RepositoryProvider;
import app.ui.binding.ActivityBinding;
import app.ui.binding.FormIncludeBinding;
import app.ui.binding.FooterBarBinding;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.PlayerControlsBinding;
import app.viewmodel.M3uViewModel;
import app.viewmodel.UserViewModel;
import app.viewmodel.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import media.MediaRepository;

/**
 * Implements the raw Function0 type, so invoke is declared to return Object. Nothing at compile
 * time ties a selector value to the type the caller casts the result to, so a caller that passes 2
 * and casts to M3uViewModel compiles and then fails at run time.
 */
public final class AddProfileViewFactory implements Function0 {
    /**
     * Set at construction and read only by invoke. 0 opens local media, 1 builds the view binding,
     * 2 yields the UserViewModel and 3 yields the M3uViewModel. Every other value, negative ones
     * included, falls to the default branch and yields a new NativeAdManager.
     */
    public final int selector;
    /**
     * The activity that every branch works on. Its fields supply the intent extras, its layout
     * inflater and resources build and name the views, and its ViewModelStore and default creation
     * extras back both view models.
     */
    public final AddProfileActivity activity;

    /**
     * Stores both arguments without checks. A null activity is only noticed when invoke first
     * dereferences it, and an out-of-range selector is not rejected but routed to the default
     * branch.
     */
    public AddProfileViewFactory(AddProfileActivity addProfileActivity, int selector) {
        this.selector = selector;
        this.activity = addProfileActivity;
    }

    /**
     * Dispatches on selector on every call. Branch 0 returns Unit. Branch 1 returns a
     * MainScreenBinding or throws a NullPointerException naming the first missing view. Branches 2
     * and 3 return the view model the store already holds under the class key, or a newly created
     * one. The default returns a fresh NativeAdManager.
     */
    @Override
    public final Object invoke() {
        AddProfileActivity addProfileActivity = this.activity;
        switch (selector) {
            case 0: {
                // Marks the activity as leaving for the local media picker. The flag is set before
                // startActivity, so it is already true by the time the launch takes this activity
                // out of the foreground and the activity's own lifecycle callbacks run.
                addProfileActivity.pickingLocalMedia = true;
                // The two extras copy the activity's isVideo and isAudio fields as they are at the
                // moment of the call. Later changes to those fields do not reach the
                // LocalMediaActivity that was already started. The key strings must match the ones
                // the receiving activity reads.
                Intent intent = new Intent(addProfileActivity, (Class<?>) LocalMediaActivity.class).putExtra("key_is_video", addProfileActivity.isVideo).putExtra("key_is_audio", addProfileActivity.isAudio);
                addProfileActivity.startActivity(intent);
                // Returns Kotlin's Unit singleton because this branch has no value to give. A
                // caller that expects a binding or view model from selector 0 would fail on its
                // cast.
                return Unit.INSTANCE;
            }
            case 1: {
                // Inflates the add-profile layout and binds its views; a missing required view is reported by its id.
                // Inflated with no parent and attachToRoot false. The tree is attached nowhere,
                // and layout params on its root are not resolved against a parent. The caller has
                // to install the returned root itself.
                View inflate = addProfileActivity.getLayoutInflater().inflate(R.layout.activity_add_profile, (ViewGroup) null, false);
                // Before each required lookup, missingId is set to the id about to be sought. When
                // any lookup returns null, the nesting falls straight through to the throw at the
                // end of the branch with missingId naming exactly that view. For example, if
                // adContainer1 exists but addProfileMainSection does not, control reaches
                // getResourceName with missingId equal to R.id.addProfileMainSection, and no later
                // view is ever checked.
                int missingId = R.id.adContainer1;
                // Each found view is cast to the type its binding expects. A view that exists
                // under the id but has another class throws ClassCastException here instead of the
                // missing-view NullPointerException. The cast comes before the null check, which
                // is harmless because a null result casts without error.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.adContainer1);
                if (frameLayout != null) {
                    missingId = R.id.addProfileMainSection;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addProfileMainSection);
                    if (relativeLayout != null) {
                        missingId = R.id.exo_ad_frame;
                        View shimmerView = ViewFinder.findChildViewById(inflate, R.id.exo_ad_frame);
                        if (shimmerView != null) {
                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
                            // The shimmer placeholder is fetched as a plain View and cast only
                            // after the null check. The same ShimmerFrameLayout fills both view
                            // arguments of ShimmerBinding, and the number 20 is passed through as
                            // given.
                            ShimmerBinding contentBinding = new ShimmerBinding(shimmerFrameLayout, 20, shimmerFrameLayout);
                            missingId = R.id.flBannerContainer;
                            // The four top-level containers (adContainer1, addProfileMainSection,
                            // exo_ad_frame, flBannerContainer) are checked first. A layout that
                            // lacks any of them fails before any section's children are looked at.
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flBannerContainer);
                            if (frameLayout2 != null) {
                                missingId = R.id.headerBar;
                                // From here up to the HeaderBarBinding, every lookup passes
                                // headerBar, not the inflated root, as the search root. Several of
                                // the same ids (_backScreenImage, _cancelInputButton,
                                // adContainerForm, nativeAdContainerForm, playerControlPopup,
                                // profile_password_layout) are looked up again under inputSection
                                // and under nativeLayout. Passing each section's own root is what
                                // selects the copy inside that section rather than whichever copy
                                // appears first in the whole tree.
                                View headerBar = ViewFinder.findChildViewById(inflate, R.id.headerBar);
                                if (headerBar != null) {
                                    missingId = R.id._backScreenImage;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(headerBar, R.id._backScreenImage);
                                    if (appCompatImageView != null) {
                                        missingId = R.id._cancelInputButton;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(headerBar, R.id._cancelInputButton);
                                        if (appCompatImageView2 != null) {
                                            // The header root itself must be a ConstraintLayout.
                                            // The cast comes after the first two child lookups, so
                                            // a header of another type is only reported, as a
                                            // ClassCastException, once _backScreenImage and
                                            // _cancelInputButton have been found. The same object
                                            // is later passed twice to HeaderBarBinding.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) headerBar;
                                            missingId = R.id._doneImage;
                                            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(headerBar, R.id._doneImage);
                                            if (appCompatButton != null) {
                                                missingId = R.id._ivMediaIcon;
                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(headerBar, R.id._ivMediaIcon);
                                                if (appCompatImageView3 != null) {
                                                    missingId = R.id.iv_folder;
                                                    // iv_folder and lytFolder, like inputContainer,
                                                    // profile_password_layout and tvAddProfileTitle
                                                    // further down, are only tested for presence. A
                                                    // missing one aborts the build and is named in the
                                                    // message, but a found one is not kept in any
                                                    // binding.
                                                    if (((TextView) ViewFinder.findChildViewById(headerBar, R.id.iv_folder)) != null) {
                                                        missingId = R.id.lytFolder;
                                                        if (((TextView) ViewFinder.findChildViewById(headerBar, R.id.lytFolder)) != null) {
                                                            missingId = R.id.adContainerForm;
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(headerBar, R.id.adContainerForm);
                                                            if (frameLayout3 != null) {
                                                                missingId = R.id.inputContainer;
                                                                if (((LinearLayout) ViewFinder.findChildViewById(headerBar, R.id.inputContainer)) != null) {
                                                                    missingId = R.id.etPlaylistName;
                                                                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(headerBar, R.id.etPlaylistName);
                                                                    if (appCompatEditText != null) {
                                                                        missingId = R.id.etPlaylistUrl;
                                                                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewFinder.findChildViewById(headerBar, R.id.etPlaylistUrl);
                                                                        if (appCompatEditText2 != null) {
                                                                            missingId = R.id.nativeAdContainerForm;
                                                                            FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(headerBar, R.id.nativeAdContainerForm);
                                                                            if (frameLayout4 != null) {
                                                                                missingId = R.id.playerControlPopup;
                                                                                View popupView = ViewFinder.findChildViewById(headerBar, R.id.playerControlPopup);
                                                                                if (popupView != null) {
                                                                                    // The popup include is handed to
                                                                                    // FormIncludeBinding.bind to collect its own
                                                                                    // children. Nothing inside that call updates
                                                                                    // missingId, so the message at the end of this
                                                                                    // branch can name playerControlPopup itself but
                                                                                    // never a view that bind looks for.
                                                                                    FormIncludeBinding extraHolder = FormIncludeBinding.bind(popupView);
                                                                                    missingId = R.id.profile_password_layout;
                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(headerBar, R.id.profile_password_layout)) != null) {
                                                                                        missingId = R.id.tvAddProfileTitle;
                                                                                        if (((TextView) ViewFinder.findChildViewById(headerBar, R.id.tvAddProfileTitle)) != null) {
                                                                                            // Twelve positional arguments, in the order the
                                                                                            // views were found. The header root is given twice
                                                                                            // and the trailing 3 is passed as is. etPlaylistName
                                                                                            // and etPlaylistUrl are adjacent arguments of the
                                                                                            // same type, so swapping them would still compile
                                                                                            // and would quietly exchange which field reads which
                                                                                            // input.
                                                                                            HeaderBarBinding headerBarBinding = new HeaderBarBinding(constraintLayout, appCompatImageView, appCompatImageView2, constraintLayout, appCompatButton, appCompatImageView3, frameLayout3, appCompatEditText, appCompatEditText2, frameLayout4, extraHolder, 3);
                                                                                            missingId = R.id.inputSection;
                                                                                            // The input section is searched only after the whole
                                                                                            // header block has succeeded, so a layout missing
                                                                                            // both a header child and inputSection reports the
                                                                                            // header child. Because ids such as _backScreenImage
                                                                                            // reappear here, a message naming _backScreenImage
                                                                                            // alone does not say whether the header, the input
                                                                                            // section or nativeLayout lacked it.
                                                                                            View inputSection = ViewFinder.findChildViewById(inflate, R.id.inputSection);
                                                                                            if (inputSection != null) {
                                                                                                missingId = R.id._backScreenImage;
                                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(inputSection, R.id._backScreenImage);
                                                                                                if (appCompatImageView4 != null) {
                                                                                                    missingId = R.id._cancelInputButton;
                                                                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildViewById(inputSection, R.id._cancelInputButton);
                                                                                                    if (appCompatImageView5 != null) {
                                                                                                        // Same rule as for the header: the input section
                                                                                                        // root must be a ConstraintLayout. It is cast only
                                                                                                        // after its _backScreenImage and _cancelInputButton
                                                                                                        // are found, and it is passed twice to
                                                                                                        // PlayerControlsBinding.
                                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inputSection;
                                                                                                        missingId = R.id._doneButton;
                                                                                                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.findChildViewById(inputSection, R.id._doneButton);
                                                                                                        if (appCompatButton2 != null) {
                                                                                                            missingId = R.id._ivServerIcon;
                                                                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildViewById(inputSection, R.id._ivServerIcon);
                                                                                                            if (appCompatImageView6 != null) {
                                                                                                                missingId = R.id.addNameId;
                                                                                                                TextView textView = (TextView) ViewFinder.findChildViewById(inputSection, R.id.addNameId);
                                                                                                                if (textView != null) {
                                                                                                                    missingId = R.id.addUserNamePasswordId;
                                                                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inputSection, R.id.addUserNamePasswordId);
                                                                                                                    if (textView2 != null) {
                                                                                                                        missingId = R.id.addUserNameTitleId;
                                                                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inputSection, R.id.addUserNameTitleId);
                                                                                                                        if (textView3 != null) {
                                                                                                                            missingId = R.id.adsConsent;
                                                                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inputSection, R.id.adsConsent);
                                                                                                                            if (textView4 != null) {
                                                                                                                                missingId = R.id.adContainerForm;
                                                                                                                                FrameLayout frameLayout5 = (FrameLayout) ViewFinder.findChildViewById(inputSection, R.id.adContainerForm);
                                                                                                                                if (frameLayout5 != null) {
                                                                                                                                    missingId = R.id.ivPasswordToggle;
                                                                                                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.findChildViewById(inputSection, R.id.ivPasswordToggle);
                                                                                                                                    if (appCompatImageView7 != null) {
                                                                                                                                        missingId = R.id.etServerName;
                                                                                                                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewFinder.findChildViewById(inputSection, R.id.etServerName);
                                                                                                                                        if (appCompatEditText3 != null) {
                                                                                                                                            missingId = R.id.inputContainer;
                                                                                                                                            if (((LinearLayout) ViewFinder.findChildViewById(inputSection, R.id.inputContainer)) != null) {
                                                                                                                                                // inputScroll is optional. It is fetched without a
                                                                                                                                                // null check and without setting missingId, so its
                                                                                                                                                // absence neither aborts the build nor changes the
                                                                                                                                                // id that a later failure reports; a null result is
                                                                                                                                                // simply held in scrollView. The ScrollView cast
                                                                                                                                                // still applies, so a view of another type under
                                                                                                                                                // this id would throw.
                                                                                                                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inputSection, R.id.inputScroll);
                                                                                                                                                missingId = R.id.etServerPassword;
                                                                                                                                                AppCompatEditText appCompatEditText4 = (AppCompatEditText) ViewFinder.findChildViewById(inputSection, R.id.etServerPassword);
                                                                                                                                                if (appCompatEditText4 != null) {
                                                                                                                                                    missingId = R.id.etServerUrl;
                                                                                                                                                    AppCompatEditText appCompatEditText5 = (AppCompatEditText) ViewFinder.findChildViewById(inputSection, R.id.etServerUrl);
                                                                                                                                                    if (appCompatEditText5 != null) {
                                                                                                                                                        missingId = R.id.etServerUsername;
                                                                                                                                                        AppCompatEditText appCompatEditText6 = (AppCompatEditText) ViewFinder.findChildViewById(inputSection, R.id.etServerUsername);
                                                                                                                                                        if (appCompatEditText6 != null) {
                                                                                                                                                            missingId = R.id.tvFormMessage;
                                                                                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(inputSection, R.id.tvFormMessage);
                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                missingId = R.id.nativeAdContainerForm;
                                                                                                                                                                FrameLayout frameLayout6 = (FrameLayout) ViewFinder.findChildViewById(inputSection, R.id.nativeAdContainerForm);
                                                                                                                                                                if (frameLayout6 != null) {
                                                                                                                                                                    missingId = R.id.playerControlPopup;
                                                                                                                                                                    View popupView2 = ViewFinder.findChildViewById(inputSection, R.id.playerControlPopup);
                                                                                                                                                                    if (popupView2 != null) {
                                                                                                                                                                        // A second FormIncludeBinding, bound from the input
                                                                                                                                                                        // section's own popup and kept apart from the
                                                                                                                                                                        // header's extraHolder. Each of the two goes into
                                                                                                                                                                        // its own section binding.
                                                                                                                                                                        FormIncludeBinding extraHolder2 = FormIncludeBinding.bind(popupView2);
                                                                                                                                                                        missingId = R.id.profile_password_layout;
                                                                                                                                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(inputSection, R.id.profile_password_layout)) != null) {
                                                                                                                                                                            missingId = R.id.tvAddProfileTitle;
                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inputSection, R.id.tvAddProfileTitle)) != null) {
                                                                                                                                                                                // Nineteen positional arguments. Four consecutive
                                                                                                                                                                                // AppCompatEditText values follow the lookup order
                                                                                                                                                                                // etServerName, etServerPassword, etServerUrl,
                                                                                                                                                                                // etServerUsername. The compiler would accept them
                                                                                                                                                                                // in any order, so reordering them here would
                                                                                                                                                                                // silently rewire which binding field reads which
                                                                                                                                                                                // input.
                                                                                                                                                                                PlayerControlsBinding playerControlsBinding = new PlayerControlsBinding(constraintLayout2, appCompatImageView4, appCompatImageView5, constraintLayout2, appCompatButton2, appCompatImageView6, textView, textView2, textView3, textView4, frameLayout5, appCompatImageView7, appCompatEditText3, appCompatEditText4, appCompatEditText5, appCompatEditText6, textView5, frameLayout6, extraHolder2);
                                                                                                                                                                                missingId = R.id.lytFooterAd;
                                                                                                                                                                                // The footer is only required to exist and to be a
                                                                                                                                                                                // LinearLayout, and none of its children are looked
                                                                                                                                                                                // up. Its root fills both view parameters of
                                                                                                                                                                                // FooterBarBinding, and false is passed as is.
                                                                                                                                                                                View footerView = ViewFinder.findChildViewById(inflate, R.id.lytFooterAd);
                                                                                                                                                                                if (footerView != null) {
                                                                                                                                                                                    LinearLayout linearLayout = (LinearLayout) footerView;
                                                                                                                                                                                    FooterBarBinding footerHolder = new FooterBarBinding(linearLayout, linearLayout, false);
                                                                                                                                                                                    missingId = R.id.lytToolBar;
                                                                                                                                                                                    View toolBarView = ViewFinder.findChildViewById(inflate, R.id.lytToolBar);
                                                                                                                                                                                    if (toolBarView != null) {
                                                                                                                                                                                        // The toolbar include goes to ActivityBinding.bind,
                                                                                                                                                                                        // as the popups did above. missingId stays at
                                                                                                                                                                                        // lytToolBar during the call, so the missing-view
                                                                                                                                                                                        // message can name the toolbar itself but never one
                                                                                                                                                                                        // of its children.
                                                                                                                                                                                        ActivityBinding activityBinding = ActivityBinding.bind(toolBarView);
                                                                                                                                                                                        missingId = R.id.nativeLayout;
                                                                                                                                                                                        // The last and longest block. The ad panel's
                                                                                                                                                                                        // children are searched from nativeLayout, and each
                                                                                                                                                                                        // success leads one level deeper until the
                                                                                                                                                                                        // AdPanelBinding and the final return. That return
                                                                                                                                                                                        // is the only way out of this branch that does not
                                                                                                                                                                                        // throw.
                                                                                                                                                                                        View nativeLayout = ViewFinder.findChildViewById(inflate, R.id.nativeLayout);
                                                                                                                                                                                        if (nativeLayout != null) {
                                                                                                                                                                                            missingId = R.id._backScreenImage;
                                                                                                                                                                                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewFinder.findChildViewById(nativeLayout, R.id._backScreenImage);
                                                                                                                                                                                            if (appCompatImageView8 != null) {
                                                                                                                                                                                                missingId = R.id._cancelInputButton;
                                                                                                                                                                                                AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewFinder.findChildViewById(nativeLayout, R.id._cancelInputButton);
                                                                                                                                                                                                if (appCompatImageView9 != null) {
                                                                                                                                                                                                    missingId = R.id.bgAdView;
                                                                                                                                                                                                    AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewFinder.findChildViewById(nativeLayout, R.id.bgAdView);
                                                                                                                                                                                                    if (appCompatImageView10 != null) {
                                                                                                                                                                                                        missingId = R.id.buttonContainer;
                                                                                                                                                                                                        // buttonContainer, cardView, contentContainer,
                                                                                                                                                                                                        // containerView and inputLayout are all
                                                                                                                                                                                                        // LinearLayouts. They reach AdPanelBinding as five
                                                                                                                                                                                                        // consecutive arguments in this lookup order, so
                                                                                                                                                                                                        // their order could change without any compile
                                                                                                                                                                                                        // error.
                                                                                                                                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.buttonContainer);
                                                                                                                                                                                                        if (linearLayout2 != null) {
                                                                                                                                                                                                            missingId = R.id.cardView;
                                                                                                                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.cardView);
                                                                                                                                                                                                            if (linearLayout3 != null) {
                                                                                                                                                                                                                missingId = R.id.contentContainer;
                                                                                                                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.contentContainer);
                                                                                                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                                                                                                    missingId = R.id.containerView;
                                                                                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.containerView);
                                                                                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                                                                                        missingId = R.id.inputLayout;
                                                                                                                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.inputLayout);
                                                                                                                                                                                                                        if (linearLayout6 != null) {
                                                                                                                                                                                                                            missingId = R.id.linearLayout;
                                                                                                                                                                                                                            if (((LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.linearLayout)) != null) {
                                                                                                                                                                                                                                // linearLayoutHr, like inputScroll, is optional and
                                                                                                                                                                                                                                // leaves missingId untouched. A ScrollView cast is
                                                                                                                                                                                                                                // still applied, so a view of another type under
                                                                                                                                                                                                                                // this id would throw ClassCastException even though
                                                                                                                                                                                                                                // its absence is accepted.
                                                                                                                                                                                                                                ScrollView scrollView2 = (ScrollView) ViewFinder.findChildViewById(nativeLayout, R.id.linearLayoutHr);
                                                                                                                                                                                                                                missingId = R.id.adContainerForm;
                                                                                                                                                                                                                                FrameLayout frameLayout7 = (FrameLayout) ViewFinder.findChildViewById(nativeLayout, R.id.adContainerForm);
                                                                                                                                                                                                                                if (frameLayout7 != null) {
                                                                                                                                                                                                                                    missingId = R.id.linearLayoutName;
                                                                                                                                                                                                                                    // The view under linearLayoutName must be an
                                                                                                                                                                                                                                    // AppCompatImageView, and so must the one under
                                                                                                                                                                                                                                    // loadingIndicatorId further down. Both are presence
                                                                                                                                                                                                                                    // checks whose views are dropped once found.
                                                                                                                                                                                                                                    if (((AppCompatImageView) ViewFinder.findChildViewById(nativeLayout, R.id.linearLayoutName)) != null) {
                                                                                                                                                                                                                                        missingId = R.id.loadingIndicator;
                                                                                                                                                                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.loadingIndicator);
                                                                                                                                                                                                                                        if (linearLayout7 != null) {
                                                                                                                                                                                                                                            missingId = R.id.loadingIndicatorId;
                                                                                                                                                                                                                                            if (((AppCompatImageView) ViewFinder.findChildViewById(nativeLayout, R.id.loadingIndicatorId)) != null) {
                                                                                                                                                                                                                                                missingId = R.id.mainView;
                                                                                                                                                                                                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(nativeLayout, R.id.mainView);
                                                                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                                                                    missingId = R.id.messageText;
                                                                                                                                                                                                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(nativeLayout, R.id.messageText);
                                                                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                                                                        missingId = R.id.nativeAdContainerForm;
                                                                                                                                                                                                                                                        FrameLayout frameLayout8 = (FrameLayout) ViewFinder.findChildViewById(nativeLayout, R.id.nativeAdContainerForm);
                                                                                                                                                                                                                                                        if (frameLayout8 != null) {
                                                                                                                                                                                                                                                            missingId = R.id.playerControlPopup;
                                                                                                                                                                                                                                                            // Here playerControlPopup is cast to
                                                                                                                                                                                                                                                            // ShimmerFrameLayout, while under headerBar and
                                                                                                                                                                                                                                                            // inputSection the same id was handed to
                                                                                                                                                                                                                                                            // FormIncludeBinding.bind. The view type for this id
                                                                                                                                                                                                                                                            // therefore differs by section, and each section's
                                                                                                                                                                                                                                                            // layout has to keep its own type.
                                                                                                                                                                                                                                                            View shimmerView2 = ViewFinder.findChildViewById(nativeLayout, R.id.playerControlPopup);
                                                                                                                                                                                                                                                            if (shimmerView2 != null) {
                                                                                                                                                                                                                                                                ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) shimmerView2;
                                                                                                                                                                                                                                                                // The ad panel root must be a ConstraintLayout, cast
                                                                                                                                                                                                                                                                // only after the lookups above it have succeeded. It
                                                                                                                                                                                                                                                                // is passed as both the first and the fifteenth
                                                                                                                                                                                                                                                                // argument of AdPanelBinding.
                                                                                                                                                                                                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) nativeLayout;
                                                                                                                                                                                                                                                                missingId = R.id.rightArrow;
                                                                                                                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(nativeLayout, R.id.rightArrow);
                                                                                                                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                                                                                                                    missingId = R.id.profile_password_layout;
                                                                                                                                                                                                                                                                    // The final presence check. Once it passes, the only
                                                                                                                                                                                                                                                                    // thing left that can fail is the cast of the
                                                                                                                                                                                                                                                                    // inflated root in the return.
                                                                                                                                                                                                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(nativeLayout, R.id.profile_password_layout)) != null) {
                                                                                                                                                                                                                                                                        // Sixteen positional arguments; their order must
                                                                                                                                                                                                                                                                        // match AdPanelBinding's constructor.
                                                                                                                                                                                                                                                                        AdPanelBinding adPanelBinding = new AdPanelBinding(constraintLayout3, appCompatImageView8, appCompatImageView9, appCompatImageView10, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, frameLayout7, linearLayout7, textView6, textView7, frameLayout8, constraintLayout3, linearLayout8);
                                                                                                                                                                                                                                                                        // The inflated root must be a ConstraintLayout.
                                                                                                                                                                                                                                                                        // Because the cast happens only after every required
                                                                                                                                                                                                                                                                        // view was found, a wrong root type shows up as a
                                                                                                                                                                                                                                                                        // ClassCastException at this last step. The ten
                                                                                                                                                                                                                                                                        // arguments are the root, adContainer1,
                                                                                                                                                                                                                                                                        // addProfileMainSection, the shimmer binding,
                                                                                                                                                                                                                                                                        // flBannerContainer, then the header, input, footer,
                                                                                                                                                                                                                                                                        // toolbar and ad-panel bindings, in that positional
                                                                                                                                                                                                                                                                        // order.
                                                                                                                                                                                                                                                                        return new MainScreenBinding((ConstraintLayout) inflate, frameLayout, relativeLayout, contentBinding, frameLayout2, headerBarBinding, playerControlsBinding, footerHolder, activityBinding, adPanelBinding);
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
                    }
                }
                // Reached only when some required lookup returned null, since this branch's sole
                // return sits inside the deepest block. getResourceName returns the full
                // package:type/entry form, so a missing etServerUrl yields a message ending in
                // ":id/etServerUrl".
                String resourceName = inflate.getResources().getResourceName(missingId);
                // The failure is thrown, not returned. A caller that receives any value from
                // selector 1 can therefore rely on every required view having been found. Only the
                // first missing view in lookup order is named, because nothing after it is
                // checked.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                // Gets the database through the static provider on AppDatabase. It passes the
                // application context rather than the activity, so nothing handed to the provider
                // refers to this activity.
                AppDatabaseProvider databaseProvider = AppDatabase.provider;
                Context applicationContext = addProfileActivity.getApplicationContext();
                AppDatabase database = databaseProvider.getDatabase(applicationContext);
                // The profile repository, and the UserRepository that combines it with the
                // database, are rebuilt on every invoke of this branch.
                ProfileRepository profileRepository = RepositoryProvider.create();
                config.UserRepository dataHolder = new config.UserRepository(database, profileRepository);
                // The holder is wrapped first in ComponentFactory and then in ViewModelFactory.
                // The 0 and 2 are passed as given. The factory, and with it the database and
                // repositories built above, is used only when the store has no entry under the key
                // built below.
                ViewModelFactory viewModelFactory = new ViewModelFactory(2, new ComponentFactory(0, dataHolder));
                ViewModelStore viewModelStore = addProfileActivity.getViewModelStore();
                CreationExtras creationExtras = addProfileActivity.getDefaultViewModelCreationExtras();
                // The provider combines two things from the activity. Its ViewModelStore outlives
                // configuration changes and is cleared when the activity finishes for good. Its
                // default creation extras are handed to the factory whenever the factory has to
                // create an instance.
                ViewModelProvider attachment = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
                // The Kotlin class object serves twice: its qualified name forms the store key,
                // and the class itself tells get which type to create and which type an existing
                // entry must have.
                KClass kClass = Reflection.getOrCreateKotlinClass(UserViewModel.class);
                String qualifiedName = kClass.getQualifiedName();
                // KClass.getQualifiedName returns null for local and anonymous classes, which have
                // no stable name to key on. A named class such as UserViewModel passes this test.
                if (qualifiedName != null) {
                    // The key is the same prefix plus qualified name that ViewModelProvider builds
                    // as its default key, so any other default lookup of UserViewModel on this
                    // activity's store returns this same instance. If the store already holds one,
                    // it is returned and the factory is not called.
                    return (UserViewModel) attachment.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                }
                // Thrown before anything is put into the store, so a failure here leaves the store
                // unchanged.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
            }
            case 3: {
                // Follows the same pattern as branch 2 with different dependencies: a new
                // M3uApiService from M3uApiProvider and a MediaRepository around it, created on
                // every invoke of this branch.
                M3uApiService apiService = M3uApiProvider.create();
                MediaRepository mediaRepository = new MediaRepository(apiService);
                // The repository goes through ProfileViewModelInitializer, with 0 passed as given,
                // into ViewModelFactory. As in branch 2, this factory runs only when the store
                // holds no M3uViewModel under its key.
                ViewModelFactory viewModelFactory2 = new ViewModelFactory(2, new ProfileViewModelInitializer(mediaRepository, 0));
                ViewModelStore viewModelStore2 = addProfileActivity.getViewModelStore();
                CreationExtras creationExtras2 = addProfileActivity.getDefaultViewModelCreationExtras();
                // Uses the same activity store as branch 2. The two view models live side by side
                // because their keys differ only in the qualified class name.
                ViewModelProvider attachment2 = new ViewModelProvider(viewModelStore2, viewModelFactory2, creationExtras2);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(M3uViewModel.class);
                String qualifiedName2 = kClass2.getQualifiedName();
                if (qualifiedName2 != null) {
                    // Returns the stored M3uViewModel when one is present, so repeated calls with
                    // selector 3 on the same activity yield one shared instance until the store is
                    // cleared.
                    return (M3uViewModel) attachment2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), kClass2);
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
            }
            default: {
                // Any selector outside 0 to 3 lands here. Unlike the view-model branches, nothing
                // is cached, so each call builds a separate NativeAdManager for the activity.
                return new NativeAdManager(addProfileActivity);
            }
        }
    }
}
