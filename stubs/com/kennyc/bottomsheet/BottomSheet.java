// Stands in for kennyc BottomSheet (com.kennyc:bottomsheet), which no registry serves: a bottom sheet dialog that
// lists a menu resource's items under a title and reports the chosen item. Only the members the project calls.
package com.kennyc.bottomsheet;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet extends BottomSheetDialog {
    private static final int DISMISS_EVENT_MANUAL = -1;
    private static final int DISMISS_EVENT_ITEM_SELECTED = -2;

    private int dismissEvent = DISMISS_EVENT_MANUAL;

    BottomSheet(Context context, String title, int menuRes, BottomSheetListener listener) {
        super(context);
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        if (title != null && !title.isEmpty()) list.addView(row(context, title, padding));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            // Each row shows only the item's title and no icon, unlike kennyc's sheet, which shows
            // the icons of menu items.
            TextView row = row(context, item.getTitle(), padding);
            row.setOnClickListener(v -> {
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                if (listener != null) listener.onSheetItemSelected(this, item);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
        if (listener != null) {
            setOnShowListener(d -> listener.onSheetShown(this));
            setOnDismissListener(d -> listener.onSheetDismissed(this, dismissEvent));
        }
    }

    private static TextView row(Context context, CharSequence text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int menuRes;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSheet(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, title, menuRes, listener);
            sheet.show();
            return sheet;
        }
    }
}
