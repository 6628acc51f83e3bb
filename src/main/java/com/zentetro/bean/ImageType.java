package com.zentetro.bean;

import lombok.Data;

/**
 * One image type of a module: its row id and the text the spinner shows.
 */
@Data
public class ImageType {
    private int id;
    private String description;

    @Override
    public String toString() {
        return description;
    }
}
