package com.quavifen.oceannex.models.vpc;

/**
 * Body of a create-VPC response. Only its arrival is used, so no field is read from it.
 */
public class SingleVpcResponse {
}
