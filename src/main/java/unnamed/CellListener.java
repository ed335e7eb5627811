/*
 * Callbacks for a grid cell being selected or deselected, given by row and column.
 */
package unnamed;

public interface CellListener {
    public void onCellSelected(int rowIndex, int columnIndex);
    public void onCellDeselected(int rowIndex, int columnIndex);
}
