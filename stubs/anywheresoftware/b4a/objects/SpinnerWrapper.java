// Stand-in for B4A's Spinner (anywheresoftware.b4a.objects.SpinnerWrapper): an android.widget.Spinner of strings with its own text and drop-down colors; raises eventName_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * Of the item methods, only AddAll and Clear are shown in this stub, whereas B4A's Spinner also
 * has Add, GetItem, RemoveAt and Size.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

    /** The Spinner: its items, the colors of the shown item and of the drop-down list. */
    public static class B4ASpinner extends Spinner {
        final ArrayList<String> items = new ArrayList<String>();
        final ArrayAdapter<String> adapter;
        int textColor = Color.BLACK;
        int dropdownTextColor = Color.BLACK;
        int dropdownBackgroundColor = Color.WHITE;
        /** The position the user last chose (or the code set); an item click is raised only on a change. */
        int lastPosition = -1;

        public B4ASpinner(Context context) {
            super(context, Spinner.MODE_DROPDOWN);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setTextColor(textColor);
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    ((TextView) v).setTextColor(dropdownTextColor);
                    v.setBackgroundColor(dropdownBackgroundColor);
                    return v;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
            setPopupBackgroundDrawable(new ColorDrawable(dropdownBackgroundColor));
        }

        void setItemClickEvent(final BA ba, final String event) {
            setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == lastPosition)
                        return;
                    lastPosition = position;
                    ba.raiseEventFromUI(B4ASpinner.this, event, position, items.get(position));
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        void changed() {
            if (lastPosition < 0 && !items.isEmpty())
                lastPosition = 0;
            else if (lastPosition >= items.size())
                lastPosition = items.size() - 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected B4ASpinner newView(Context context) {
        return new B4ASpinner(context);
    }

    public void AddAll(BA.IterableList list) {
        for (int i = 0; i < list.getSize(); i++)
            getObject().items.add(BA.ObjectToString(list.Get(i)));
        getObject().changed();
    }

    public void Clear() {
        getObject().items.clear();
        getObject().lastPosition = -1;
        getObject().adapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() { return getObject().getSelectedItemPosition(); }

    public void setSelectedIndex(int index) {
        getObject().lastPosition = index;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : getObject().items.get(i);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }


    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public int getDropdownBackgroundColor() { return getObject().dropdownBackgroundColor; }

    public void setDropdownBackgroundColor(int color) {
        getObject().dropdownBackgroundColor = color;
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
        getObject().adapter.notifyDataSetChanged();
    }
}
