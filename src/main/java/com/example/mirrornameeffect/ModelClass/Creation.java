/*
 * Wraps one saved picture file, fixed at construction.
 */
package com.example.mirrornameeffect.ModelClass;

import java.io.File;

/**
 * One saved picture listed in My Art.
 */
public class Creation {
    private final File file;

    public Creation(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
