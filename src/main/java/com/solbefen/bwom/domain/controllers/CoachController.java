/*
 * Reads and writes coach questions in the default Realm. On the first request with an empty store,
 * getNextQuestion seeds ten placeholder questions with ids 0 to 9 and random types, so those types
 * stay fixed afterwards. It then looks up the question whose string id is one above the given
 * index. setAnswerToQuestion records the chosen answer id inside a write transaction.
 */
package com.solbefen.bwom.domain.controllers;

import com.solbefen.bwom.domain.models.realm.CoachAnswer;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CoachController {

    public static CoachQuestion getNextQuestion(int id) {
        List<CoachQuestion> questions = getAllQuestions();

        Realm realm = Realm.getDefaultInstance();

        // Seeding only happens when no question is stored, so later calls never regenerate the
        // random types.
        if (questions == null || questions.isEmpty()) {
            List<CoachQuestion> coachQuestions = createFakeQuestions();
            // Save the generated questions to the DB
            realm.beginTransaction();
            // copyToRealmOrUpdate upserts by primary key, so repeated seeding would overwrite
            // rather than duplicate.
            realm.copyToRealmOrUpdate(coachQuestions);
            realm.commitTransaction();
        }
        realm.close();

        // The index is shifted by one and compared as a string; for example, id 3 looks up "4",
        // and id 9 looks up "10", which the seeded ids do not contain, so null is returned.
        String identifier = "" + (id + 1);

        return getQuestionForId(identifier);
    }

    public static CoachQuestion getQuestionForId(String id) {
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no question has that id.
        CoachQuestion question = realm.where(CoachQuestion.class).equalTo("id", id).findFirst();

        return question;
    }

    public static void setAnswerToQuestion(CoachQuestion question, String id) {
        Realm realm = Realm.getDefaultInstance();
        // The transaction must begin before the setter, because Realm throws when a managed object
        // is modified outside a write transaction.
        realm.beginTransaction();
        question.setSelectedAnswer(id);
        realm.copyToRealmOrUpdate(question);
        realm.commitTransaction();
        realm.close();
    }

    private static List<CoachQuestion> getAllQuestions() {
        Realm realm = Realm.getDefaultInstance();

        // Sorting is by string id, which orders "0" to "9" correctly but would put "10" before
        // "2".
        return realm.where(CoachQuestion.class).sort("id").findAll();
    }

    private static List<CoachQuestion> createFakeQuestions() {
        List<CoachQuestion> questions = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            CoachQuestion q = new CoachQuestion();
            q.setId("" + i);
            q.setQuestion("Pregunta " + i + "?");
            // nextInt() % 3 yields -2..2, and negating the negatives gives 0..2; for example, -7 %
            // 3 is -1, which becomes type 1.
            int type = new Random().nextInt() % 3;
            if (type < 0) type = type * -1;
            q.setType(type);

            // Only type 1 gets an answer list; the other types keep none.
            if (q.getType() == 1) { // opción múltiple
                int answers = new Random().nextInt() % 3;
                if (answers < 0) answers = answers * -1;

                RealmList<CoachAnswer> coachAnswers = new RealmList<>();


                CoachAnswer coachAnswer1 = new CoachAnswer();
                coachAnswer1.setId("" + 0);
                coachAnswer1.setText("Opción 1");
                CoachAnswer coachAnswer2 = new CoachAnswer();
                coachAnswer2.setId("" + 1);
                coachAnswer2.setText("Opción 2");
                CoachAnswer coachAnswer3 = new CoachAnswer();
                coachAnswer3.setId("" + 2);
                coachAnswer3.setText("Opción 3");
                CoachAnswer coachAnswer4 = new CoachAnswer();
                coachAnswer4.setId("" + 3);
                coachAnswer4.setText("Opción 4");

                // A value of 0 gives two options, 1 gives one, and 2 gives all four; the default
                // case cannot be reached because answers is always 0..2.
                switch (answers) {
                    case 0:
                        coachAnswers.add(coachAnswer3);
                        coachAnswers.add(coachAnswer2);
                        break;
                    case 1:
                        coachAnswers.add(coachAnswer3);
                        break;
                    case 2:
                        coachAnswers.add(coachAnswer1);
                        coachAnswers.add(coachAnswer3);
                        coachAnswers.add(coachAnswer2);
                        coachAnswers.add(coachAnswer4);
                        break;
                    default:

                        break;
                }
                q.setAnswers(coachAnswers);
            }
            questions.add(q);
        }

        return questions;
    }

}
