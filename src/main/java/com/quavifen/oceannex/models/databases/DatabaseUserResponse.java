/*
 * Response wrapping one database user, with getters for its name, password, role, access key and
 * access certificate. The mysql_settings and settings fields reuse the request classes and have no
 * getters.
 */
package com.quavifen.oceannex.models.databases;

public class DatabaseUserResponse {
    private User user;

    public User getUser() { return user; }

    public static class User {
        private String name;
        private String password;
        private String role;
        private String access_key;
        private String access_cert;
        private DatabaseUserRequest.MysqlSettings mysql_settings;
        private DatabaseUserRequest.UserSettings settings;

        // Getters
        public String getName() { return name; }
        public String getPassword() { return password; }
        public String getAccessCert() { return access_cert; }
        public String getAccessKey() { return access_key; }
        public String getRole() { return role; }
    }
}
