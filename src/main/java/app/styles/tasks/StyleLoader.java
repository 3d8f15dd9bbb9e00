/*
 * load hands a StyleTask to the executor inherited from FileRepository. Listeners of the contract
 * declared here receive the resulting list through submitStyles.
 */
package app.styles.tasks;

import android.content.Context;

import androidx.constraintlayout.motion.widget.StyleTask;

import java.util.List;

import app.data.Style;
import app.tasks.BaseTask;

import repository.FileRepository;

public final class StyleLoader extends FileRepository<StyleLoader.Listener> {
    public StyleLoader(Context context) {
        super(context);
    }

    /**
     * Reads every style file and hands the list, sorted by name, to the listeners.
     */
    public void load() {
        executor.execute(new StyleTask(11, this, null));
    }

    public interface Listener extends BaseTask.Listener {
        void submitStyles(List<Style> styles);
    }
}
