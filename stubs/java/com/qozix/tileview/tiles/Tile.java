package com.qozix.tileview.tiles;

/** Stand-in for TileView's tile (not on the registry): its column, row and the data a tile decoder reads. */
public class Tile {
    private final int column;
    private final int row;
    private final Object data;

    public Tile(int column, int row, Object data) {
        this.column = column;
        this.row = row;
        this.data = data;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public Object getData() {
        return data;
    }
}
