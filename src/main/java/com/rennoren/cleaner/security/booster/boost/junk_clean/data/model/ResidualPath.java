package com.rennoren.cleaner.security.booster.boost.junk_clean.data.model;

/**
 * One folder rule of a package: a path relative to a storage root. matchType 0 is a literal path;
 * any other value marks a "<<<" pattern segment.
 */
public class ResidualPath {
    public String relativePath;
    public int matchType;

    public ResidualPath(String relativePath, int matchType) {
        this.relativePath = relativePath;
        this.matchType = matchType;
    }
}
