/*
 * Binds BibTeX entries from a paging list into cards that show a title, an optional file button
 * and an optional link button. Each click is routed through a shared listener object
 * (AdapterClickListener, ClickActionListener or CardLongClickListener) that holds this adapter and
 * the data it needs. Those objects reach the CardListener stored by the base adapter. Because
 * holders are recycled, every bind resets the buttons and listeners before setting them for the
 * current entry.
 */
package app.bibtex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.common.BasePagingAdapter;
import text.charset.StringUtils;
import app.dialogs.AdapterClickListener;
import data.BibTexModel;
import app.ui.listeners.ClickActionListener;

import java.util.List;

import org.eu.thedoc.bibtexmanager.R;

public final class BibtexAdapter extends BasePagingAdapter<BibTexModel, BibtexAdapter.CardListener> {

  public BibtexAdapter(final LayoutInflater inflater, final CardListener listener) {
    super(inflater, listener);
  }

  @Override
  public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
    CardViewHolder cardViewHolder = (CardViewHolder) holder;
    // getItem can return null for a position whose data is not loaded yet, so the cast result is
    // checked before any field is read.
    BibTexModel item = (BibTexModel) getItem(position);
    if (item == null) {
      // A placeholder: a recycled holder is cleared so it shows and opens nothing.
      cardViewHolder.title.setText(null);
      cardViewHolder.fileButton.setVisibility(View.GONE);
      cardViewHolder.linkButton.setVisibility(View.GONE);
      cardViewHolder.card.setOnClickListener(null);
      cardViewHolder.card.setOnLongClickListener(null);
      return;
    }

    final List<String> files = item.files;
    String rawLink = item.url;
    // A null or empty URL becomes "", so the link branch below needs only the one emptiness check.
    final String link = StringUtils.isEmpty(rawLink) ? "" : rawLink;
    String title = item.title;
    // If the title is empty consider using the ID instead
    if (StringUtils.isEmpty(title)) {
      title = item.id;
    }
    cardViewHolder.title.setText(title);

    //region File
    final View fileButton = cardViewHolder.fileButton;
    // Both buttons are hidden first, and the file long click cleared, because holders are
    // recycled. Without this, a card would still show or answer for the previous entry's buttons.
    fileButton.setVisibility(View.GONE);
    fileButton.setOnLongClickListener(null);
    final View linkButton = cardViewHolder.linkButton;
    linkButton.setVisibility(View.GONE);

    // The file button appears only for a non-empty list. The long-click shortcut is added only
    // when there is exactly one file, because its handler always opens the first entry. With two
    // files the button answers to a tap only.
    if (files != null && files.size() > 0) {
      fileButton.setVisibility(View.VISIBLE);
      fileButton.setOnClickListener(new AdapterClickListener(this, files, cardViewHolder, 1));
      if (files.size() == 1) {
        fileButton.setOnLongClickListener(new CardLongClickListener(this, files, 0));
      }
    }
    //endregion

    //region Link
    if (!StringUtils.isEmpty(link)) {
      String link2 = link.startsWith("www.")
        ? "http://" + link
        : link;
      linkButton.setVisibility(View.VISIBLE);
      linkButton.setOnClickListener(
        new ClickActionListener(4, this, link2));
    }
    //endregion

    ClickActionListener clickListener = new ClickActionListener(5, this, item);
    final View card = cardViewHolder.card;
    card.setOnClickListener(clickListener);
    // Kind 1 makes CardLongClickListener cast its payload to BibTexModel and call onItemLongClick,
    // so the payload here must be the entry.
    card.setOnLongClickListener(new CardLongClickListener(this, item, 1));
  }

  @Override
  @NonNull
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // The card is inflated without attaching it to the parent, because RecyclerView attaches
    // holder views itself.
    return new CardViewHolder(inflater.inflate(R.layout.cardview_bibtex, parent, false));
  }

  /**
   * Looks up the card's views once, so binds reuse them instead of searching the layout each time.
   */
  public static final class CardViewHolder extends RecyclerView.ViewHolder {

    public final TextView             title;
    public final AppCompatImageButton linkButton;
    public final AppCompatImageButton fileButton;
    public final MaterialCardView     card;

    public CardViewHolder(@NonNull final View view) {
      super(view);
      title = view.findViewById(R.id.cardview_tv_text);
      linkButton = view.findViewById(R.id.cardview_btn_link);
      fileButton = view.findViewById(R.id.cardview_btn_file);
      card = view.findViewById(R.id.cardView_generic);
    }

  }

  /**
   * Card Sub Item click listener
   */
  public interface CardListener {

    void onItemClick(BibTexModel item);

    void onItemLongClick(BibTexModel item);

    /**
     * Receives the button as well as the whole list, so the implementation can anchor a choice of
     * files to it.
     */
    void onFileClick(AppCompatImageButton view, List<String> files);

    void onFileLongClick(String file);

    void onLinkClick(String link);

  }
}
