/*
 * Shows a prepared list of context menu items on a long press of a message, anchored to the
 * message adapter's context. All four action branches run the same checks and the same
 * showContextMenu call, so the action value does not change the outcome. Each branch returns
 * false, leaving the long press unconsumed so the view may still treat it as a click on release.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class OptionsLongClickListener implements View.OnLongClickListener {

  public final int action;
  public final MessageAdapter adapter;
  public final List items;

  /**
   * The caller's list is stored as given, so items added to it later still appear in the menu.
   */
  public OptionsLongClickListener(final MessageAdapter adapter, final ArrayList contextMenu, final int action) {
    super();
    this.action = action;
    this.adapter = adapter;
    this.items = contextMenu;
  }

  @Override
  public final boolean onLongClick(final View view) {
    final List items = this.items;
    final MessageAdapter messageAdapter = this.adapter;
    switch (this.action) {
      case 0:
        CommonUtils.checkParameterNotNull(messageAdapter, "this$0");
        CommonUtils.checkParameterNotNull(items, "$optionsContextMenuItems");
        CommonUtils.showContextMenu(messageAdapter.context, items, null);
        // Returning false leaves the long press unconsumed.
        return false;
      case 1:
        CommonUtils.checkParameterNotNull(messageAdapter, "this$0");
        CommonUtils.checkParameterNotNull(items, "$optionsContextMenuItems");
        CommonUtils.showContextMenu(messageAdapter.context, items, null);
        return false;
      case 2:
        CommonUtils.checkParameterNotNull(messageAdapter, "this$0");
        CommonUtils.checkParameterNotNull(items, "$optionsContextMenuItems");
        CommonUtils.showContextMenu(messageAdapter.context, items, null);
        return false;
      default:
        CommonUtils.checkParameterNotNull(messageAdapter, "this$0");
        CommonUtils.checkParameterNotNull(items, "$optionsContextMenuItems");
        CommonUtils.showContextMenu(messageAdapter.context, items, null);
        return false;
    }
  }
}
