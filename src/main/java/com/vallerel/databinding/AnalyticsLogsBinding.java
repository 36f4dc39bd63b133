/*
 * Holds the views of an already inflated analytics log layout, so callers reach the search field,
 * the share and delete buttons and the list through fields instead of repeated lookups. bind is
 * the only way in, and getRoot returns the view that was passed to it.
 */
package com.vallerel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.vallerel.R;

/**
 * The debug settings' analytics log screen (analytics_logs): search field, share and delete buttons, the log list.
 */
public final class AnalyticsLogsBinding {
  public final LinearLayout root;
  public final EditText etSearch;
  public final Button btnShare;
  public final Button btnDelete;
  public final RecyclerView rvNetworkLogs;

  public AnalyticsLogsBinding(LinearLayout root, EditText etSearch, Button btnShare, Button btnDelete, RecyclerView rvNetworkLogs) {
    this.root = root;
    this.etSearch = etSearch;
    this.btnShare = btnShare;
    this.btnDelete = btnDelete;
    this.rvNetworkLogs = rvNetworkLogs;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * root must be the layout's LinearLayout or the cast throws ClassCastException, and a child
   * whose id is absent from it is left null in its field.
   */
  public static AnalyticsLogsBinding bind(View root) {
    return new AnalyticsLogsBinding((LinearLayout) root, root.findViewById(R.id.etSearch), root.findViewById(R.id.btnShare), root.findViewById(R.id.btnDelete), root.findViewById(R.id.rvNetworkLogs));
  }
}
