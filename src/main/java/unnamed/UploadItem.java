/*
 * Upload entry whose only changing field is status; id, path and index are set in the constructor.
 */
package unnamed;

/**
 * One picture in the upload list: its status ("Initial", "Upload", "Success", "Failure", "Again",
 * "DELETE"), its file path and its place in the list; its id is fixed when it is made.
 */
public class UploadItem {
    private static int created;
    private final String id;
    private final String path;
    private final int index;
    private String status;

    public UploadItem(String status, String path, int index) {
        this.status = status;
        this.path = path;
        this.index = index;
        // The static counter is never reset, so ids run "proof_1", "proof_2" and so on across all
        // items made in the process.
        this.id = "proof_" + (++created);
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
