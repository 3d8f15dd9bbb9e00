/*
 * Edits one Repository in a dialog with a title field and a BibTeX path field. The model travels
 * as JSON under "args-repo-model", first in the arguments and later in the saved state, so typed
 * text survives recreation. Tapping the path field starts a document picker, and its result
 * returns through onActivityResult with request code 989. Saving validates the title, copies both
 * fields into the model and reports it to the listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.base.BaseDialogFragment;
import app.base.ContextProvider;
import app.styles.DialogShowListener;
import app.files.FileType;
import json.JsonMapper;
import logger.Logger;
import app.model.Repository;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.eu.thedoc.bibtexmanager.R;

public class RepositoryDialogFragment extends BaseDialogFragment<RepositoryDialogFragment.RepositoryDialogListener> {

    /**
     * Action code handed to RepositoryDialogClickListener for the path field; 0 selects the file
     * picker.
     */
    public static final int DEFAULT_POS = 0;

    public Repository repository;
    public TextInputEditText titleInput;
    public TextInputEditText bibtexInput;

    public interface RepositoryDialogListener {
        void saveRepository(Repository repository);

        void onDialogCancelled();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // 989 is the request code that pickBibtexFile sends, so any other result is ignored.
        if (requestCode == 989) {
            Uri uri = data.getData();
            if (uri != null) {
                repository.bibtexPath = uri.toString();

                int takeFlags = data.getFlags();
                // Only the read grant is kept from the returned flags, so the persisted permission
                // is read access even if more was granted.
                takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION;
                // Persisting the grant keeps read access to the document after the app process
                // ends, not only for this one result.
                requireActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);

                bibtexInput.setText(uri.toString());
                showToast(getString(R.string.toast_success));
            } else {
                Logger.error("Invalid URI. Select Again.");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        JsonMapper gson = new JsonMapper();
        // A recreated dialog reads the model that its last onSaveInstanceState wrote, including
        // unsaved edits; a new dialog reads the caller's arguments.
        Bundle bundle = (savedInstanceState == null) ? requireArguments() : savedInstanceState;
        repository = (Repository) gson.fromJson(Repository.class, bundle.getString("args-repo-model"));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        LayoutInflater inflater = LayoutInflater.from(((ContextProvider) getComponent().contextProvider).context);

        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_repository, null);

        builder.setView(view);
        titleInput = view.findViewById(R.id.text_title);
        titleInput.setText(repository.title);
        bibtexInput = view.findViewById(R.id.text_bibtex);
        bibtexInput.setText(repository.bibtexPath);
        bibtexInput.setOnClickListener(new RepositoryDialogClickListener(this, DEFAULT_POS));

        builder.setPositiveButton("Ok", null);
        builder.setOnCancelListener(new RepositoryCancelListener(this));

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Shows the keyboard when the dialog opens and pans the window instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setOnShowListener(new DialogShowListener(this, DEFAULT_POS + 2));
        return dialog;
    }

    static void notifyCancelled(RepositoryDialogFragment repositoryDialogFragment, DialogInterface dialogInterface) {
        // The listener only learns of the cancel; the model is not saved.
        repositoryDialogFragment.listener.onDialogCancelled();
    }

    // Lets the user pick a BibTeX document and keep read access to it.
    static void pickBibtexFile(RepositoryDialogFragment repositoryDialogFragment, View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType(FileType.BIBTEX.mime);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starts the picker from the router's activity with request code 989, the code that
        // onActivityResult checks.
        repositoryDialogFragment.router.activity.startActivityForResult(intent, 989);
    }

    static void saveRepositoryFromInput(RepositoryDialogFragment repositoryDialogFragment, View view) {
        // Only a literally empty title is refused; a title of spaces alone counts as a title.
        boolean isTextEmpty = repositoryDialogFragment.titleInput.getText().toString().isEmpty();
        if (isTextEmpty) {
            // On an empty title the dialog stays open with the error shown, and nothing is
            // reported.
            repositoryDialogFragment.titleInput.setError("Enter Title");
        } else {
            repositoryDialogFragment.repository.title = repositoryDialogFragment.titleInput.getText().toString();
            repositoryDialogFragment.repository.bibtexPath = repositoryDialogFragment.bibtexInput.getText().toString();
            repositoryDialogFragment.listener.saveRepository(repositoryDialogFragment.repository);
            repositoryDialogFragment.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        JsonMapper gson = new JsonMapper();
        // Copies the current field text into the model before serialising, so edits that were not
        // yet saved come back after recreation.
        repository.title = titleInput.getText().toString();
        repository.bibtexPath = bibtexInput.getText().toString();
        outState.putString("args-repo-model", gson.toJson(repository));
    }

    @Override
    public void onStop() {
        super.onStop();
        // titleInput is null until onCreateDialog has run, so no keyboard is hidden before then.
        if (titleInput != null) {
            Logger.debug("hiding keyboard");
            InputMethodManager inputMethodManager = (InputMethodManager) titleInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(titleInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
