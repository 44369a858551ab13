// Stands in for Firebase App Indexing's Indexable (com.google.firebase:firebase-appindexing), which no registry
// serves: an item for the on-device search index. Only the members the project calls.
package com.google.firebase.appindexing;

public interface Indexable {
    class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(String url) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Indexable build() {
            return new Indexable() {
            };
        }
    }
}
