/*
 * Builds and updates the background of a MaterialButton. The background is a RippleDrawable whose
 * content is an InsetDrawable around a two-layer LayerDrawable, and whose mask is rippleMask; all
 * three are created from shapeAppearance. rebuildBackground creates the stack from the current
 * fields and installs it. getShapeDrawable and getFrontLayer pull layers back out of
 * rippleDrawable, so updateTintColors and setShapeAppearance can change them in place. Both
 * accessors return null until rebuildBackground has run.
 */
package ui.button;

import I5.f_2;
import I5.g_2;
import I5.k;
import I5.u_2;

import T.L_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public PorterDuff.Mode backgroundTintMode;
    public boolean checkable = false;
    public int cornerRadius;
    public final MaterialButton button;
    /**
     * updateInsets rebuilds the background only while this is false; otherwise it adjusts padding
     * alone.
     */
    public boolean initialized = false;
    public boolean isFillEnabled = true;
    /**
     * Recreated on each rebuild with tint -1, which is opaque white as an ARGB int.
     */
    public g_2 rippleMask;

    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public k shapeAppearance;
    public int selectedColor;
    /**
     * When false, the surface stroke color is 0 (transparent); when true, it comes from L2.f_2.t
     * on the button with a fixed constant.
     */
    public boolean useThemeColor;
    public RippleDrawable rippleDrawable;
    public boolean toggleable = false;

    public final u_2 getFrontLayer() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // The RippleDrawable built here has two layers, content and mask, so this returns layer 1,
        // the mask; a third layer, when present, is returned instead.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (u_2) this.rippleDrawable.getDrawable(2);
        }
        return (u_2) this.rippleDrawable.getDrawable(1);
    }

    public final g_2 getShapeDrawable(boolean surfaceLayer) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // The casts below require layer 0 to be the InsetDrawable around the LayerDrawable made by
        // rebuildBackground; a background built any other way throws ClassCastException.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 holds the surface-colored stroke drawable, layer 1 the button background.
        return (g_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surfaceLayer ? 1 : 0);
    }

    public final void rebuildBackground() {
        // Each rebuild creates new drawables and discards the previous stack.
        g_2 backgroundDrawable = new g_2(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.k(materialButton.getContext());
        backgroundDrawable.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        // A null mode leaves the drawable's default tint mode in place.
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float width = this.strokeWidth;
        ColorStateList stroke = this.strokeColor;
        backgroundDrawable.C.k = width;
        backgroundDrawable.invalidateSelf();
        f_2 backgroundState = backgroundDrawable.C;
        // Compares references, so onStateChange runs only when a different ColorStateList object
        // is assigned.
        if (backgroundState.d != stroke) {
            backgroundState.d = stroke;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        g_2 surfaceDrawable = new g_2(this.shapeAppearance);
        // Tint 0 makes the surface layer's fill fully transparent.
        surfaceDrawable.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.useThemeColor ? L2.f_2.t(materialButton, 2130968943) : 0;
        surfaceDrawable.C.k = surfaceWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        f_2 surfaceState = surfaceDrawable.C;
        if (surfaceState.d != surfaceStroke) {
            surfaceState.d = surfaceStroke;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        this.rippleMask = new g_2(this.shapeAppearance);
        this.rippleMask.setTint(-1);
        ColorStateList ripple = G5.a_2.c(this.rippleColor);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable});
        // The inset fields are read only here, so a change to them takes effect only after another
        // rebuild.
        InsetDrawable inset = new InsetDrawable(layers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        this.rippleDrawable = new RippleDrawable(ripple, inset, this.rippleMask);
        materialButton.setInternalBackground(this.rippleDrawable);
        g_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            // Only the background layer (index 1) receives selectedColor and the button's current
            // drawable state.
            shapeDrawable.m(this.selectedColor);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    public final void updateTintColors() {
        MaterialButton materialButton = this.button;
        g_2 shapeDrawable = getShapeDrawable(false);
        g_2 shapeDrawable2 = getShapeDrawable(true);
        // The surface update sits inside this check, so if the background layer is missing,
        // neither layer changes.
        if (shapeDrawable != null) {
            float width = this.strokeWidth;
            ColorStateList stroke = this.strokeColor;
            shapeDrawable.C.k = width;
            shapeDrawable.invalidateSelf();
            f_2 shapeState = shapeDrawable.C;
            if (shapeState.d != stroke) {
                shapeState.d = stroke;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.useThemeColor ? L2.f_2.t(materialButton, 2130968943) : 0;
                shapeDrawable2.C.k = surfaceWidth;
                shapeDrawable2.invalidateSelf();
                // valueOf builds a new object on each call, so the reference check below passes on
                // every update and onStateChange always runs.
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                f_2 surfaceState = shapeDrawable2.C;
                if (surfaceState.d != surfaceStroke) {
                    surfaceState.d = surfaceStroke;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }

    /**
     * Moves the vertical padding by the change in inset. Example: paddingTop 12, old insetTop 6,
     * new top 10 gives 12 + 10 - 6 = 16.
     */
    public final void updateInsets(int top, int bottom) {
        WeakHashMap weakHashMap = L_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int paddingTop = materialButton.getPaddingTop();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetTop = top;
        this.insetBottom = bottom;
        // Runs after the new insets are stored, so the rebuilt InsetDrawable uses them.
        if (!this.initialized) {
            rebuildBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    /**
     * The field is stored first so that a later rebuild uses it. Existing layers are updated in
     * place; before any rebuild, only the field changes.
     */
    public final void setShapeAppearance(k shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getFrontLayer() != null) {
            getFrontLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Creates no drawables; rebuildBackground must run before the accessors return non-null.
     */
    public MaterialButtonHelper(MaterialButton materialButton, k shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }
}
