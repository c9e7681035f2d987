/*
 * Wraps the AWT FileDialog in methods that each forward to one inherited method: visibility,
 * selected file, directory, always-on-top and resizing. The constructor ties the dialog to a
 * parent Dialog and a title.
 */
package app.core;

import java.awt.Dialog;
import java.awt.FileDialog;

public class AppFileDialog extends FileDialog {
    /**
     * FileDialog is modal by default, so passing true blocks the calling thread until the user
     * closes the dialog.
     */
    public void setDialogVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * The result is null when the user cancels.
     */
    public String getSelectedFile() {
        return super.getFile();
    }

    public void setDirectoryPath(String directory) {
        super.setDirectory(directory);
    }

    public String getDirectoryPath(){
        return super.getDirectory();
    }

    public void setAlwaysOnTopFlag(boolean alwaysOnTop) {
        super.setAlwaysOnTop(alwaysOnTop);
    }

    public void setSelectedFile(String file){
        super.setFile(file);
    }

    public AppFileDialog(Dialog parent, String title) {
        super(parent, title);
    }

    public void setResizableFlag(boolean resizable) {
        super.setResizable(resizable);
    }
}
