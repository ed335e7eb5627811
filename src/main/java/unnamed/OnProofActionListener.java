/*
 * Callbacks for the proof list's non-picture actions: adding an image, templates and submit.
 */
package unnamed;

/**
 * The proof list's other taps: "AddImage"; a template (by its id) or the submit (id
 * "rl_bindAssetSubmit" or "rl_bindIncomeSubmit"), each with the name of the list's section.
 */
public interface OnProofActionListener {
    void onAction(String action, int position);

    void onTemplateClick(String holder, String id);
}
