/*
 * Turns a JSON array of content nodes into typed element objects. parse copies the Gson array into
 * org.json form and hands each entry to parseContent. That method reads the node's tagName, asks
 * findType which element kind claims the tag, and has createElement build the matching class from
 * the whole node. Nodes without a tagName, or with a tag no kind claims, are dropped, and the
 * surviving nodes keep their order. The factory holds no per-call state, so one instance can be
 * reused.
 */
package com.veldavio.android.data.parsing;

import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.data.entity.elements.ImageElement;
import com.veldavio.android.data.entity.elements.InstagramElement;
import com.veldavio.android.data.entity.elements.MarkupListElement;
import com.veldavio.android.data.entity.elements.NurTvElement;
import com.veldavio.android.data.entity.elements.PlaybuzzElement;
import com.veldavio.android.data.entity.elements.QuoteElement;
import com.veldavio.android.data.entity.elements.TableElement;
import com.veldavio.android.data.entity.elements.TextElement;
import com.veldavio.android.data.entity.elements.TwitterElement;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementsFactory {
    private static final String CHILDREN = "children";
    private static final String TAG_NAME = "tagName";

    /**
     * Returns null when no kind claims the tag; a JSONException thrown by an element constructor
     * propagates up to parse.
     */
    private AbstractElement createElement(String tagName, JSONObject jsonObject) throws JSONException {
        AbstractElement.ElementType type = findType(tagName);
        if (type == null)
            return null;
        AbstractElement element = null;
        // An ElementType with no case here leaves element null, and parseContent then drops the
        // node.
        switch (type) {
            case TEXT:
                element = new TextElement(jsonObject);
                break;
            case IMAGE:
                element = new ImageElement(jsonObject);
                break;
            case IFRAME:
                element = new IframeElement(jsonObject);
                break;
            case INSTAGRAM:
                element = new InstagramElement(jsonObject);
                break;
            case TWITTER:
                element = new TwitterElement(jsonObject);
                break;
            case TABLE:
                element = new TableElement(jsonObject);
                break;
            case MARKUP_LIST:
                element = new MarkupListElement(jsonObject);
                break;
            case PLAYBUZZ:
                element = new PlaybuzzElement(jsonObject);
                break;
            case BLOCKQUOTE:
                element = new QuoteElement(jsonObject);
                break;
            case NURVIDEO:
                element = new NurTvElement(jsonObject);
                break;
        }
        return element;
    }

    /**
     * Checks run in a fixed order and the first predicate that accepts the tag wins, so if two
     * predicates accept the same tag, reordering these lines changes which class gets built.
     */
    private AbstractElement.ElementType findType(String tagName) {
        if (TextElement.isText(tagName))
            return AbstractElement.ElementType.TEXT;
        else if (ImageElement.isImage(tagName))
            return AbstractElement.ElementType.IMAGE;
        else if (IframeElement.isIframe(tagName))
            return AbstractElement.ElementType.IFRAME;
        else if (InstagramElement.isInstagram(tagName))
            return AbstractElement.ElementType.INSTAGRAM;
        else if (TwitterElement.isTwitter(tagName))
            return AbstractElement.ElementType.TWITTER;
        else if (TableElement.isTable(tagName))
            return AbstractElement.ElementType.TABLE;
        else if (MarkupListElement.isMarkupList(tagName))
            return AbstractElement.ElementType.MARKUP_LIST;
        else if (PlaybuzzElement.isPlaybuzz(tagName))
            return AbstractElement.ElementType.PLAYBUZZ;
        else if (QuoteElement.isBlockQuote(tagName))
            return AbstractElement.ElementType.BLOCKQUOTE;
        else if (NurTvElement.isNurTv(tagName))
            return AbstractElement.ElementType.NURVIDEO;
        else
            return null;
    }

    /**
     * Appends at most one element per node; a null node, a node without tagName, or an
     * unrecognized tag adds nothing.
     */
    private void parseContent(List<AbstractElement> abstractElements, JSONObject element) throws JSONException {
        if (element != null) {
            String tagName = null;
            // The has check guards getString, which throws JSONException when the key is absent.
            if (element.has(TAG_NAME))
                tagName = element.getString(TAG_NAME);
            if (tagName != null) {
                AbstractElement content = createElement(tagName, element);
                if (content != null) {
                    abstractElements.add(content);
                }
            }
        }
    }

    /**
     * Always returns a non-null list with no null entries, possibly empty.
     */
    public List<AbstractElement> parse(JsonArray contents) {
        List<AbstractElement> elements = new ArrayList<>();
        try {
            // Round-trips through text because the element constructors take org.json objects, not
            // Gson trees.
            JSONArray jsonArray = new JSONArray(contents.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                parseContent(elements, jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return elements;
    }
}
