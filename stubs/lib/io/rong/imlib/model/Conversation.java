/* Stand-in for the Rong IM SDK's Conversation (not available here): only the conversation types. */
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only PRIVATE and GROUP exist here; the Rong SDK has more types, each also carrying an int
     * value.
     */
    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** Lower-case name, used as the path segment of the rong:// conversation URI. */
        public String getName() {
            return name;
        }
    }
}
