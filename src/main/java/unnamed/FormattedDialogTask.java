/*
 * A FormattedMessage whose dismiss reaches the DialogController through the stored
 * DismissCallback, then calls that controller's own dismissCallback.onDismiss and passes in the
 * controller itself.
 */
package unnamed;

public class FormattedDialogTask extends FormattedMessage {
    public DialogController.DismissCallback dismissCallback;

    public FormattedDialogTask(DialogController.DismissCallback dismissCallback, String format, Object... args) {
        super(format, args);
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void dismiss() {
        DialogController dialogController = this.dismissCallback.controller;
        dialogController.dismissCallback.onDismiss(dialogController);
    }
}
