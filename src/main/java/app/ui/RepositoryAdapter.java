/*
 * Turns paged Repository items into card rows and sends user actions on them back to a
 * RepositoryItemListener. Each row binds a title, a card click, a card long click and a menu
 * button. The menu button goes through RepositoryMenuClickListener, which reads the base adapter's
 * listener field and calls showPopupMenu.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.bibtex.ui.CardLongClickListener;
import app.common.BasePagingAdapter;
import app.model.Repository;
import app.ui.listeners.ClickActionListener;

import org.eu.thedoc.bibtexmanager.R;

public final class RepositoryAdapter extends BasePagingAdapter<Repository, RepositoryAdapter.RepositoryItemListener> {

    /**
     * Callbacks the rows report to. RepositoryListFragment supplies the implementation and leaves
     * onEmpty blank.
     */
    public interface RepositoryItemListener {
        void onEmpty();

        void openBibtexFragment(Repository repository);

        void showPopupMenu(View view, Repository repository);
    }

    public RepositoryAdapter(LayoutInflater inflater, RepositoryItemListener listener) {
        super(inflater, listener);
    }

    public static final class RepositoryViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView card;
        public final TextView title;
        public final AppCompatImageButton menuButton;

        /**
         * Looks up the three child views once per holder, so binding only sets values.
         */
        public RepositoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cardview_tv_text);
            menuButton = itemView.findViewById(R.id.cardview_btn_menu);
            card = itemView.findViewById(R.id.cardView_generic);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Every row uses the same layout whatever the view type. attachToRoot is false because
        // RecyclerView adds the view itself.
        return new RepositoryViewHolder(inflater.inflate(R.layout.cardview_generic_with_text_and_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        RepositoryViewHolder viewHolder = (RepositoryViewHolder) holder;
        Repository repository = (Repository) getItem(i);
        // A null item is a placeholder: a recycled holder is cleared so it shows and opens nothing.
        if (repository != null) {
            viewHolder.title.setText(repository.title);
            viewHolder.title.setEnabled(true);
            // The listeners are rebuilt on each bind so that they capture this row's repository
            // rather than one bound earlier to the same holder.
            viewHolder.card.setOnClickListener(new ClickActionListener(7, this, repository));
            viewHolder.card.setOnLongClickListener(new CardLongClickListener(this, repository, 3));
            viewHolder.menuButton.setOnClickListener(new RepositoryMenuClickListener(this, repository));
        } else {
            viewHolder.title.setText(null);
            viewHolder.title.setEnabled(false);
            viewHolder.card.setOnClickListener(null);
            viewHolder.card.setOnLongClickListener(null);
            viewHolder.menuButton.setOnClickListener(null);
        }
    }
}
