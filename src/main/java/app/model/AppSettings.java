package app.model;

import java.io.Serializable;

/**
 * Per-app settings an InstalledApp may carry; none are kept yet, so only identity counts in
 * InstalledApp.hashCode.
 */
public class AppSettings implements Serializable {
}
