/*
 * Lists styles by name in a RecyclerView, backed by an AsyncListDiffer that works out row changes
 * whenever a new list is submitted. A row is drawn in the accent colour when its name equals
 * selectedStyle and in the theme's text colour otherwise. A tap goes through ClickActionListener,
 * and a long press through CardLongClickListener kind 2, which opens the style editor. A swipe,
 * reported by ItemTouchCallback, asks the listener to remove that row's style. The selection is
 * kept only as a name, so whoever changes selectedStyle must call notifyDataSetChanged for the
 * colours to update.
 */
package app.styles;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bibtex.ui.CardLongClickListener;
import app.data.Style;
import logger.Logger;
import app.touch.ItemTouchCallback;
import app.ui.listeners.ClickActionListener;

import java.util.ArrayList;
import java.util.List;

import org.eu.thedoc.bibtexmanager.R;

public final class StyleAdapter
  extends RecyclerView.Adapter
  implements ItemTouchCallback.Listener {

  /**
   * @see DiffUtil
   */
  public final static DiffUtil.ItemCallback<Style> DIFF_CALLBACK
    = new DiffUtil.ItemCallback<Style>() {

    @Override
    public final boolean areItemsTheSame(
      @NonNull Style oldItem,
      @NonNull Style newItem
    ) {
      return oldItem.name.equals(newItem.name);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Style oldItem, @NonNull Style newItem) {
      return oldItem.equals(newItem);
    }

  };

  /**
   * The differ is a field initializer, so it exists before the constructor body submits the
   * starting list.
   */
  public final AsyncListDiffer<Style> differ
    = new AsyncListDiffer<Style>(this, DIFF_CALLBACK);

  public final int                    activeColor;

  public final LayoutInflater         inflater;

  public final StyleSelectListener    listener;

  public final int                    inactiveColor;

  public String                       selectedStyle = "";

  public StyleAdapter(final LayoutInflater inflater, ArrayList<Style> styles,
                      final StyleDialogFragment.StyleListener listener) {
    differ.submitList(styles);
    this.inflater = inflater;
    this.listener = listener;
    Context context1 = inflater.getContext();
    activeColor = context1.getResources().getColor(R.color.colorAccent);
    final TypedValue inactiveColorValue = new TypedValue();
    Context context = inflater.getContext();
    Resources.Theme theme = context.getTheme();
    // The inactive colour is resolved from the current theme's txtColor attribute, following
    // references, so it follows the active theme.
    theme.resolveAttribute(R.attr.txtColor, inactiveColorValue, true);
    inactiveColor = inactiveColorValue.data;
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    StyleViewHolder viewHolder = (StyleViewHolder) holder;
    Style style = (Style) differ.getCurrentList().get(position);
    if (style == null) {
      return;
    }

    Logger.debug("style:%s", style);
    // Each bind recomputes the colour from the name, which is why a selection change needs the
    // whole list rebound.
    boolean isSelected = style.name.equals(selectedStyle);
    int color = isSelected ? activeColor : inactiveColor;
    viewHolder.label.setTextColor(color);
    String name = style.name;
    AppCompatTextView label = viewHolder.label;
    label.setText(name);
    label.setTextSize(16.0F);
    label.setOnClickListener(new ClickActionListener(6, this, style));
    // Kind 2 makes the long-click handler cast this adapter and the Style, then open the edit
    // dialog through the adapter's listener.
    label.setOnLongClickListener(new CardLongClickListener(this, style, 2));
  }

  @Override
  public final int getItemCount() {
    List<Style> currentList = differ.getCurrentList();
    return currentList.size();
  }

  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    return new StyleViewHolder(inflater.inflate(R.layout.textview_generic, parent, false));
  }

  public static final class StyleViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView label;

    public StyleViewHolder(@NonNull View itemView) {
      super(itemView);
      label = itemView.findViewById(R.id.textview_generic_tv);
    }

  }

  /**
   * A swiped row's style is removed.
   */
  @Override
  public final void onItemSwiped(int position) {
    // The position indexes the differ's current list. The row itself is not removed here; the list
    // only changes when a new one is submitted.
    listener.onStyleRemove(differ.getCurrentList().get(position));
  }

  public interface StyleSelectListener {

    void onStyleSelect(Style style);

    void onStyleRemove(Style style);

  }

}
