/*
 * Supplies ExploreTouchHelper with a Chip's virtual accessibility nodes. Node 0 always exists, and
 * node 1 is listed only under the close-icon conditions checked in getVisibleVirtualViews. Node 1
 * gets a description, the bounds from Chip.a, a click action and the chip's enabled state, while
 * any other node gets an empty description and the shared Chip.b0 rect.
 */
package chip.accessibility;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.ExploreTouchHelper;

public final class ChipExploreHelper extends ExploreTouchHelper {
	

	public final Chip chip;

	/**
	 * chip1 supplies state and text, and chip2 is the host view handed to the superclass.
	 */
	public ChipExploreHelper(Chip chip1, Chip chip2) {
		super(chip2);
		this.chip = chip1;
	}

	@Override
	public final void getVisibleVirtualViews(ArrayList arrayList) {
		arrayList.add(0);
		Rect rect = Chip.b0;
		Chip chip1 = chip;
		ChipContentDrawable chip1Drawable = chip1.G;
		boolean flag = false;
		if (chip1.c() && chip1Drawable != null && chip1Drawable.closeIconVisible) {
			flag = true;
		}
		// Node 1 needs chip.c() to be true, a drawable whose close icon is visible and a non-null
		// J.
		if (flag && chip.J != null) {
			arrayList.add(1);
		}
	}

	@Override
	public final void onPopulateNodeForVirtualView(int i, NodeInfo node) {
		AccessibilityNodeInfo  nodeInfoCompat1 = node.info;
		Chip chip1;
		if (i != 1) {
			nodeInfoCompat1.setContentDescription("");
			nodeInfoCompat1.setBoundsInParent(Chip.b0);
			return;
		} else {
			chip1 = chip;
		}
		CharSequence charSequence = chip1.getCloseIconContentDescription();
		if (charSequence != null) {
			nodeInfoCompat1.setContentDescription(charSequence);
		} else {
			Object text = chip1.getText();
			Context context = chip1.getContext();
			Object formatArgs[] = new Object[1];
			Object label = TextUtils.isEmpty(((CharSequence) (text))) ? "" : text;
			formatArgs[0] = label;
			charSequence = context.getString(2132017576, formatArgs).trim();
			nodeInfoCompat1.setContentDescription(charSequence);
		}
		nodeInfoCompat1.setBoundsInParent(Chip.a(chip1));
		node.addAction(NodeAction.CLICK);
		boolean flag = chip1.isEnabled();
		nodeInfoCompat1.setEnabled(flag);
	}
}
