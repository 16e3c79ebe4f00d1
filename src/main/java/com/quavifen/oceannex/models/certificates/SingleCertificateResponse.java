/*
 * Has no fields, so JSON parsed into it keeps no data.
 */
package com.quavifen.oceannex.models.certificates;

public class SingleCertificateResponse {
}
