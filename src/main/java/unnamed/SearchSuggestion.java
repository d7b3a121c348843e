package unnamed;

/**
 * One stored search, offered again while typing; stored in the suggestion table's name column.
 */
public class SearchSuggestion {
    public SearchSuggestion(String name) {
        this.name = name;
    }

    public String name;
}
