/*
 * Stores friend requests, friendships and blocks as pairs of names in three SQLite tables, opening
 * a new connection for each call through getConnection. Writes go through update and reads through
 * query, both binding exactly two strings in the order the SQL's placeholders expect. Each Check
 * method turns query's row list into a boolean by testing it for emptiness. The tables must exist
 * first: Main.onEnable sets the instance, makes the data folder and then creates them.
 */
package me.quaronor.AdminGUI;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

//Friend requests, friends and blocks, kept by display name in the SQLite file of the plugin's data folder
public class Conn {

    public static Connection getConnection() throws SQLException {
        // Needs Main's instance set and its data folder present, since the SQLite driver creates
        // the file but not a missing folder.
        return DriverManager.getConnection("jdbc:sqlite:" + new File(Main.getInstance().getDataFolder(), "database.db"));
    }

    //Runs an INSERT or DELETE with its two names
    private static void update(String sql, String name, String name1) throws SQLException {
        try (Connection conn = getConnection(); PreparedStatement st = conn.prepareStatement(sql)) {
            st.setString(1, name);
            st.setString(2, name1);
            st.executeUpdate();
        }
    }

    //Runs a SELECT with its two names and gives the first column of every row
    private static ArrayList<String> query(String sql, String name, String name1) throws SQLException {
        ArrayList<String> rows = new ArrayList<String>();
        try (Connection conn = getConnection(); PreparedStatement st = conn.prepareStatement(sql)) {
            st.setString(1, name);
            st.setString(2, name1);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) rows.add(rs.getString(1));
            }
        }
        return rows;
    }

    public static void SendFriendRequestDB(String sender, String receiver) throws SQLException {
        // The table has no key, so sending the same request twice stores two identical rows.
        update("INSERT INTO FriendRequests (sender, receiver) VALUES (?, ?)", sender, receiver);
    }

    //True while sender has a pending request to receiver
    public static boolean CheckFriendRequest(String sender, String receiver) throws SQLException {
        return !query("SELECT sender FROM FriendRequests WHERE sender = ? AND receiver = ?", sender, receiver).isEmpty();
    }

    //Player accepts the request of requester
    public static void AcceptFriendRequest(String player, String requester) throws SQLException {
        // One row is stored with the accepter first; CheckIfFriends and CheckAllFriendsDB search
        // both columns, so direction never matters. Bob accepting Alice stores (Bob, Alice) and
        // then deletes Alice's request to Bob.
        update("INSERT INTO Friends (player, friend) VALUES (?, ?)", player, requester);
        DeclineFriendRequest(player, requester);
    }

    //Removes the request of requester to player
    public static void DeclineFriendRequest(String player, String requester) throws SQLException {
        update("DELETE FROM FriendRequests WHERE receiver = ? AND sender = ?", player, requester);
    }

    public static boolean CheckIfFriends(String player, String player1) throws SQLException {
        // ?1 and ?2 reuse the two bound names, so CheckIfFriends(Alice, Bob) also matches the row
        // (Bob, Alice).
        return !query("SELECT player FROM Friends WHERE (player = ?1 AND friend = ?2) OR (player = ?2 AND friend = ?1)", player, player1).isEmpty();
    }

    public static ArrayList<String> CheckAllFriendsDB(String player) throws SQLException, ClassNotFoundException {
        Class.forName("org.sqlite.JDBC");
        // UNION gathers both directions and drops repeated names: rows (Alice, Bob) and (Carl,
        // Alice) give Bob and Carl for Alice.
        return query("SELECT friend FROM Friends WHERE player = ? UNION SELECT player FROM Friends WHERE friend = ?", player, player);
    }

    public static void Block(String player, String blocked) throws SQLException {
        update("INSERT INTO Blocks (player, blocked) VALUES (?, ?)", player, blocked);
    }

    public static void unBlock(String player, String blocked) throws SQLException {
        update("DELETE FROM Blocks WHERE player = ? AND blocked = ?", player, blocked);
    }

    public static boolean CheckBlock(String player, String blocked) throws SQLException {
        return !query("SELECT player FROM Blocks WHERE player = ? AND blocked = ?", player, blocked).isEmpty();
    }
}
