/*
 * Checks the lesson-file parsers in constants against small files written to a JUnit temporary
 * folder. ParseAlphabet and ParseVocabulary return whole rows, while GetImgText_2 and GetImgText_3
 * return, for each line, the text between a start marker and an end marker. Each test writes its
 * input with file, which passes the parsers a path rather than the text itself. The cases cover a
 * missing file, blank and padded lines, two rows on one line, and markers that occur more than
 * once on a line.
 */
package com.raldevex.learnrussian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The lesson file parsers' error paths and edge cases that the lesson screens rest on.
 */
public class ConstantsTest {
    /**
     * The rule gives each test a new directory and deletes it afterwards, so files never carry
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes the content as UTF-8 to a new, uniquely named file and returns its path; the Cyrillic
     * expectations below assume the parsers decode UTF-8.
     */
    private String file(String content) throws Exception {
        File f = dir.newFile();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    @Test
    public void aMissingFileGivesOneEmptyRowToTablesAndAnErrorToPagers() throws Exception {
        // The path lies inside the temporary folder, but no file is created there, so it is
        // certain to be absent.
        String missing = new File(dir.getRoot(), "missing").getPath();
        // The table parsers must return a single empty string instead of throwing, while the two
        // pager parsers must pass FileNotFoundException on to their caller.
        assertArrayEquals(new String[] {""}, constants.ParseAlphabet(missing));
        assertArrayEquals(new String[] {""}, constants.ParseVocabulary(missing));
        assertThrows(FileNotFoundException.class, () -> constants.GetImgText_2(missing, "<td>", "<br>"));
        assertThrows(FileNotFoundException.class, () -> constants.GetImgText_3(missing, "<br/>", "</td>"));
    }

    @Test
    public void blankLinesAndSurroundingSpaceAreDropped() throws Exception {
        // Seven lines give two rows, because padding is trimmed and blank lines, including the
        // trailing newline, produce nothing.
        String rows = file("\n  <tr><td>1</td></tr>  \n\n\n<tr><td>2</td></tr>\n\n");
        assertArrayEquals(new String[] {"<tr><td>1</td></tr>", "<tr><td>2</td></tr>"}, constants.ParseAlphabet(rows));

        String entries = file("<tr><td>Monday<br/>понедельник<img/></td></tr>\n\n\n"
                + "<tr><td>Tuesday<br/>вторник<img/></td></tr>\n");
        // Using "<td>" to "<br/>" picks out the English word; the next line uses "<br/>" to "<img"
        // to pick out the Russian word on the same line.
        assertEquals(Arrays.asList("Monday", "Tuesday"), constants.GetImgText_2(entries, "<td>", "<br/>"));
        assertEquals(Arrays.asList("понедельник", "вторник"), constants.GetImgText_3(entries, "<br/>", "<img"));
    }

    @Test
    public void vocabularySplitsRowsThatShareALine() throws Exception {
        // The second line holds two rows joined as "</tr><tr>", so the expected result has three
        // rows, with the header row kept intact.
        String rows = file("<tr><th>Home</th></tr>\n<tr><td>дом</td><td>house</td></tr><tr><td>окно</td><td>window</td></tr>");
        assertArrayEquals(new String[] {"<tr><th>Home</th></tr>", "<tr><td>дом</td><td>house</td></tr>",
                "<tr><td>окно</td><td>window</td></tr>"}, constants.ParseVocabulary(rows));
    }

    @Test
    public void aTranslationEndsAtTheSpacedBreakBeforeThePicture() throws Exception {
        // The first line contains three breaks, "<br>", "<br/>" and "<br />". The translation must
        // stop at "<br />" rather than at the given end marker "</td>", while the dog line, which
        // has no "<br />", stops at "</td>".
        String entries = file("<tr><td>cat<br><b>koshka</b><br/>кошка<br /><img src=\"images/cat.png\"/></td></tr>\n"
                + "<tr><td>dog<br><b>sobaka</b><br/>собака</td></tr>\n");
        assertEquals(Arrays.asList("кошка", "собака"), constants.GetImgText_3(entries, "<br/>", "</td>"));
        // The dog line has no "images/", so it yields no entry at all rather than an empty string,
        // leaving a one-element list.
        assertEquals(Arrays.asList("cat"), constants.GetImgText_2(entries, "images/", "."));
    }

    @Test
    public void aLineWithTheEndMarkerButNotTheStartMarkerGivesNoEntry() throws Exception {
        // "Pets." contains the end marker "." but not "images/", and it has "</td>" without
        // "<br/>". Both parsers must skip such a heading line, so that each result holds only the
        // cat entry.
        String entries = file("<tr><td>Pets.</td></tr>\n"
                + "<tr><td>cat<br><b>koshka</b><br/>кошка<br /><img src=\"images/cat.png\"/></td></tr>\n");
        assertEquals(Arrays.asList("cat"), constants.GetImgText_2(entries, "images/", "."));
        assertEquals(Arrays.asList("кошка"), constants.GetImgText_3(entries, "<br/>", "</td>"));
    }
}
