/*
 * Finds the first Compose root in a view tree by depth-first search and flattens its unmerged
 * semantics tree into a preorder list. text and texts read the text nodes show, and click runs a
 * node's click action directly. Nothing is cached, so each call walks the tree again.
 */
package com.talnofen.vanillapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Reads and taps the Compose content under a view, as accessibility services see it. */
final class ComposeTree {
    private ComposeTree() {
    }

    /** The semantics nodes of the first Compose root under the view, depth first. */
    static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest compose = composeRoot(root);
        if (compose != null) {
            // The unmerged tree keeps each text on its own node instead of merging children's text
            // into their parent, so a text appears once.
            collect(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static RootForTest composeRoot(View v) {
        if (v instanceof RootForTest) {
            return (RootForTest) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Returns the first root in child order; later roots are never searched.
                RootForTest r = composeRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** The text the node shows, or null. */
    static String text(SemanticsNode n) {
        // getOrElseNullable yields null for a node that has no Text property.
        List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        // The pieces are joined with no separator, so ["ab", "cd"] becomes "abcd".
        for (AnnotatedString t : text) {
            b.append(t.getText());
        }
        return b.toString();
    }

    /** The texts shown under the view, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) {
            String t = text(n);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static void click(SemanticsNode node) {
        // get throws if the node has no click action; the Boolean the action returns is ignored.
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }
}
