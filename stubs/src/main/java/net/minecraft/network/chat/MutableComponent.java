// Stand-in for Minecraft's MutableComponent, written from this mod's calls.
package net.minecraft.network.chat;


/**
 * Keeps only text and a translatable flag; getString returns a translation key untranslated.
 */
public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableComponent component && component.translatable == translatable
                && component.text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + (translatable ? 1 : 0);
    }

    @Override
    public String toString() {
        return translatable ? "translation{key='" + text + "'}" : "literal{" + text + "}";
    }
}
